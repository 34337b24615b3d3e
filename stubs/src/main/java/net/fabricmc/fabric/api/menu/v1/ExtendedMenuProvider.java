// Stand-in for Fabric API's menu provider that sends opening data to the client.
package net.fabricmc.fabric.api.menu.v1;

import net.minecraft.server.level.*;
import net.minecraft.world.*;

public interface ExtendedMenuProvider<D> extends MenuProvider {
    D getScreenOpeningData(ServerPlayer player);
}
