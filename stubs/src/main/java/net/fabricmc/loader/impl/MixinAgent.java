// Stand-in for Fabric Loader's launch: a java agent that applies the mixins.
package net.fabricmc.loader.impl;

import java.lang.instrument.*;
import java.lang.reflect.*;
import java.security.*;

import org.spongepowered.asm.launch.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public final class MixinAgent {
    private MixinAgent() {
    }

    public static void premain(String args, Instrumentation instrumentation) throws Exception {
        // Without it, Mixin may pick its own LaunchWrapper service first.
        System.setProperty("mixin.service", AgentMixinService.class.getName());
        MixinBootstrap.init();
        for (String config : FabricLoaderImpl.mixinConfigs()) {
            Mixins.addConfiguration(config);
        }
        // The start is a client with its integrated server, so common and client mixins both apply.
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);

        IMixinTransformer transformer = ((AgentMixinService) MixinService.getService()).createTransformer();
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (loader == null || name == null || name.matches("(java|jdk|sun|com/sun|org/spongepowered|org/objectweb|net/fabricmc/loader)/.*")) {
                    return null;
                }
                String className = name.replace('/', '.');
                try {
                    return transformer.transformClassBytes(className, className, bytes);
                } catch (Throwable t) {
                    // The JVM would swallow the error and load the class unmixed: say why, and make the load fail.
                    System.err.println("Mixin failed on " + className);
                    t.printStackTrace();
                    return new byte[0];
                }
            }
        });
    }
}
