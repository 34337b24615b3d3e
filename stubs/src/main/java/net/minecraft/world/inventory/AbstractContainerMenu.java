// Stand-in for Minecraft's menu.
package net.minecraft.world.inventory;

import java.util.*;
import java.util.function.*;

import net.minecraft.network.protocol.*;
import net.minecraft.network.protocol.game.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;

public abstract class AbstractContainerMenu {
    public final List<Slot> slots = new ArrayList<>();
    private final List<IntSupplier> dataGetters = new ArrayList<>();
    private final List<IntConsumer> dataSetters = new ArrayList<>();
    private final MenuType<?> menuType;
    public final int containerId;
    private ItemStack carried = ItemStack.EMPTY;
    private Consumer<Packet<?>> synchronizer = packet -> {
    };

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    public MenuType<?> getType() {
        return this.menuType;
    }

    protected static void checkContainerDataCount(ContainerData data, int count) {
        if (data.getCount() < count) {
            throw new IllegalArgumentException("Container data count " + data.getCount() + " is smaller than expected " + count);
        }
    }

    protected Slot addSlot(Slot slot) {
        slot.index = this.slots.size();
        this.slots.add(slot);
        return slot;
    }

    protected void addStandardInventorySlots(Container inventory, int left, int top) {
        for (int i = 9; i < 45; i++) {
            // Three rows of the main inventory, then the hotbar 58 pixels below their top.
            this.addSlot(new Slot(inventory, i % 36, left + i % 9 * 18, top + (i < 36 ? (i / 9 - 1) * 18 : 58)));
        }
    }

    protected void addDataSlots(ContainerData data) {
        for (int i = 0; i < data.getCount(); i++) {
            int index = i;
            this.dataGetters.add(() -> data.get(index));
            this.dataSetters.add(value -> data.set(index, value));
        }
    }

    public List<Integer> dataValues() {
        return this.dataGetters.stream().map(IntSupplier::getAsInt).toList();
    }

    public void setData(int id, int value) {
        this.dataSetters.get(id).accept(value);
    }

    public void setSynchronizer(Consumer<Packet<?>> synchronizer) {
        this.synchronizer = synchronizer;
    }

    /**
     * Sends every slot and every data value on each call, unlike Minecraft, which remembers what
     * it last sent and sends only slots and data that changed.
     */
    public void broadcastChanges() {
        this.synchronizer.accept(new ClientboundContainerSetContentPacket(this.containerId, this.slots.stream().map(slot -> slot.getItem().copy()).toList()));
        for (int i = 0; i < this.dataGetters.size(); i++) {
            this.synchronizer.accept(new ClientboundContainerSetDataPacket(this.containerId, i, (short) this.dataGetters.get(i).getAsInt()));
        }
    }

    public ItemStack getCarried() {
        return this.carried;
    }

    public boolean clickMenuButton(Player player, int buttonId) {
        return false;
    }

    public abstract boolean stillValid(Player player);

    public abstract ItemStack quickMoveStack(Player player, int slotIndex);

    // PICKUP takes the whole stack, or puts the cursor's stack down as far as the slot allows, or swaps them.
    public void clicked(int slotId, int button, ClickType clickType, Player player) {
        // The button argument is ignored here, so a right click acts like a left click; in
        // Minecraft, button 1 picks up half a stack or places a single item.
        Slot slot = this.slots.get(slotId);
        ItemStack inSlot = slot.getItem();
        if (clickType == ClickType.QUICK_MOVE) {
            // Moves again while something moved and the slot still holds that item.
            for (ItemStack moved = this.quickMoveStack(player, slotId); !moved.isEmpty() && slot.getItem().getItem() == moved.getItem(); ) {
                moved = this.quickMoveStack(player, slotId);
            }
        } else if (this.carried.isEmpty()) {
            this.carried = slot.remove(inSlot.getCount());
        } else if (slot.mayPlace(this.carried) && inSlot.isEmpty()) {
            slot.setByPlayer(this.carried.split(slot.getMaxStackSize(this.carried)));
        } else if (slot.mayPlace(this.carried) && this.carried.getCount() <= slot.getMaxStackSize(this.carried)) {
            slot.setByPlayer(this.carried);
            this.carried = inSlot;
        }
    }

    // Tops up stacks of the same item, then puts the rest into the first empty slot that takes it.
    protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < end - start && !stack.isEmpty(); i++) {
                Slot slot = this.slots.get(reverse ? end - 1 - i : start + i);
                ItemStack target = slot.getItem();
                int room = slot.getMaxStackSize(stack) - target.getCount();
                // Matches stacks by item only, while Minecraft also requires equal components
                // before merging.
                if (pass == 0 && target.getItem() == stack.getItem() && room > 0) {
                    target.grow(Math.min(room, stack.getCount()));
                    stack.shrink(Math.min(room, stack.getCount()));
                    slot.setChanged();
                    moved = true;
                } else if (pass == 1 && target.isEmpty() && slot.mayPlace(stack)) {
                    slot.setByPlayer(stack.split(room));
                    return true;
                }
            }
        }
        return moved;
    }
}
