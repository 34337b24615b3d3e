// Stand-in for Minecraft's container screen.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.input.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected final T menu;
    protected final Component playerInventoryTitle;
    protected int imageWidth;
    protected int imageHeight;
    protected int leftPos;
    protected int topPos;
    protected int titleLabelX = 8;
    protected int titleLabelY = 6;
    protected int inventoryLabelX = 8;
    protected int inventoryLabelY;

    protected AbstractContainerScreen(T menu, Inventory playerInventory, Component title, int imageWidth, int imageHeight) {
        super(title);
        this.menu = menu;
        this.playerInventoryTitle = Component.translatable("container.inventory");
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.inventoryLabelY = imageHeight - 94;
    }

    public T getMenu() {
        return this.menu;
    }

    public int getLeftPos() {
        return this.leftPos;
    }

    public int getTopPos() {
        return this.topPos;
    }

    @Override
    protected void init() {
        this.leftPos = (this.width - this.imageWidth) / 2;
        this.topPos = (this.height - this.imageHeight) / 2;
    }

    @Override
    public final void tick() {
        this.containerTick();
    }

    protected void containerTick() {
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.extractRenderState(guiGraphics, mouseX, mouseY, partialTick);
        for (Slot slot : this.menu.slots) {
            if (slot.hasItem()) {
                // An item is drawn as a swatch with its count.
                int x = this.leftPos + slot.x;
                int y = this.topPos + slot.y;
                guiGraphics.fill(x + 2, y + 2, x + 14, y + 14, 0xFF000000 | slot.getItem().getItem().toString().hashCode() & 0xFFFFFF);
                guiGraphics.text(this.font, String.valueOf(slot.getItem().getCount()), x + 10, y + 8, 0xFFFFFFFF, true);
            }
        }
        guiGraphics.translate(this.leftPos, this.topPos);
        this.extractLabels(guiGraphics, mouseX, mouseY);
        guiGraphics.translate(-this.leftPos, -this.topPos);
    }

    protected void extractLabels(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY) {
        guiGraphics.text(this.font, this.title, this.titleLabelX, this.titleLabelY, 0xFF404040, false);
        guiGraphics.text(this.font, this.playerInventoryTitle, this.inventoryLabelX, this.inventoryLabelY, 0xFF404040, false);
    }

    protected boolean isHovering(int x, int y, int width, int height, double mouseX, double mouseY) {
        double relativeX = mouseX - this.leftPos;
        double relativeY = mouseY - this.topPos;
        return relativeX >= x - 1 && relativeX < x + width + 1 && relativeY >= y - 1 && relativeY < y + height + 1;
    }

    @Override
    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        // Only a press over a slot is sent, at once, with shift as a quick move; there is no drag
        // splitting, double-click collecting or throwing by clicking outside the window as in
        // Minecraft, and a press that misses every slot returns false.
        for (Slot slot : this.menu.slots) {
            if (this.isHovering(slot.x, slot.y, 16, 16, event.x(), event.y())) {
                this.minecraft.gameMode.handleInventoryMouseClick(this.menu.containerId, slot.index, event.button(),
                        event.hasShiftDown() ? ClickType.QUICK_MOVE : ClickType.PICKUP, this.minecraft.player);
                return true;
            }
        }
        return false;
    }
}
