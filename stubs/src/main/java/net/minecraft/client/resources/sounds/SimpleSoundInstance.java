// Stand-in for Minecraft's simple sound instance.
package net.minecraft.client.resources.sounds;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.util.*;
import net.minecraft.world.phys.*;

public class SimpleSoundInstance implements SoundInstance {
    private final Identifier location;
    private final SoundSource source;
    private final boolean looping;

    /**
     * Keeps only location, source and looping; unlike Minecraft, volume, pitch, random, delay,
     * attenuation and position are dropped.
     */
    public SimpleSoundInstance(SoundEvent soundEvent, SoundSource source, float volume, float pitch, RandomSource random,
            boolean looping, int delay, SoundInstance.Attenuation attenuation, double x, double y, double z) {
        this.location = soundEvent.location();
        this.source = source;
        this.looping = looping;
    }

    public static SimpleSoundInstance forUI(Holder<SoundEvent> sound, float pitch) {
        return new SimpleSoundInstance(sound.value(), SoundSource.UI, 0.25F, pitch, SoundInstance.createUnseededRandom(),
                false, 0, SoundInstance.Attenuation.NONE, 0.0, 0.0, 0.0);
    }

    public static SimpleSoundInstance forJukeboxSong(SoundEvent sound, Vec3 pos) {
        return new SimpleSoundInstance(sound, SoundSource.RECORDS, 4.0F, 1.0F, SoundInstance.createUnseededRandom(),
                false, 0, SoundInstance.Attenuation.LINEAR, pos.x, pos.y, pos.z);
    }

    @Override
    public Identifier getIdentifier() {
        return this.location;
    }

    @Override
    public SoundSource getSource() {
        return this.source;
    }

    @Override
    public boolean isLooping() {
        return this.looping;
    }
}
