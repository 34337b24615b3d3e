// Stand-in for Minecraft's jukebox block entity.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.storage.*;

public class JukeboxBlockEntity extends BlockEntity {
    private ItemStack item = ItemStack.EMPTY;
    private final JukeboxSongPlayer jukeboxSongPlayer;

    public JukeboxBlockEntity(BlockPos pos, BlockState blockState) {
        super(pos, blockState);
        this.jukeboxSongPlayer = new JukeboxSongPlayer(this::onSongChanged, pos);
    }

    public JukeboxSongPlayer getSongPlayer() {
        return this.jukeboxSongPlayer;
    }

    public void onSongChanged() {
        this.setChanged();
    }

    private void notifyItemChangedInJukebox(boolean hasRecord) {
        // The flag is ignored here; Minecraft also sets the block's has-record property and
        // updates comparators.
        this.setChanged();
    }

    public ItemStack getTheItem() {
        return this.item;
    }

    public void setTheItem(ItemStack stack) {
        this.item = stack;
        this.notifyItemChangedInJukebox(!stack.isEmpty());
        JukeboxSong.fromStack(stack).ifPresentOrElse(
                song -> this.jukeboxSongPlayer.play(this.level, song),
                () -> this.jukeboxSongPlayer.stop(this.level, this.getBlockState()));
    }

    public void setSongItemWithoutPlaying(ItemStack stack) {
        this.item = stack;
        JukeboxSong.fromStack(stack).ifPresent(song -> this.jukeboxSongPlayer.setSongWithoutPlaying(song, 0L));
        this.setChanged();
    }

    public void popOutTheItem() {
        if (!this.item.isEmpty()) {
            ItemStack disc = this.item;
            this.setTheItem(ItemStack.EMPTY);
            // Minecraft spawns the disc as an item entity instead.
            this.level.droppedItems.add(disc);
        }
    }

    @Override
    protected void saveAdditional(ValueOutput output) {
        if (!this.item.isEmpty()) {
            // Only the item's path is saved; Minecraft saves the whole stack, with its count and
            // components.
            output.putString("RecordItem", this.item.getItem().toString());
        }
        if (this.jukeboxSongPlayer.getSong() != null) {
            output.putLong("ticks_since_song_started", this.jukeboxSongPlayer.getTicksSinceSongStarted());
        }
    }

    @Override
    protected void loadAdditional(ValueInput input) {
        this.item = input.getString("RecordItem")
                .map(id -> new ItemStack(BuiltInRegistries.ITEM.getValue(Identifier.withDefaultNamespace(id)), 1))
                .orElse(ItemStack.EMPTY);
        input.getLong("ticks_since_song_started").ifPresent(ticks ->
                JukeboxSong.fromStack(this.item).ifPresent(song -> this.jukeboxSongPlayer.setSongWithoutPlaying(song, ticks)));
    }
}
