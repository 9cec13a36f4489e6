// Stand-in for the host's mixin launch: applies the mods.toml's mixin configs through a java agent.
package net.neoforged.fml.loading;

import java.io.IOException;
import java.io.InputStream;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.net.URL;
import java.security.ProtectionDomain;
import java.util.Enumeration;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;
import org.tomlj.Toml;
import org.tomlj.TomlArray;
import org.tomlj.TomlParseResult;

/**
 * Runs as a java agent and adds every mixin config named in each mods.toml, throwing on a toml
 * with errors. The mixin side is fixed to client. Only classes defined by the system class loader
 * are transformed, and a failed transformation is printed and its bytes replaced, so that class
 * fails to load.
 */
public final class MixinLaunchAgent {

    // Not a class file: the JVM's ClassFormatError is what makes a failed transformation loud.
    private static final byte[] BROKEN_CLASS = new byte[16];

    private MixinLaunchAgent() {
    }

    public static void premain(String args, Instrumentation inst) throws IOException {
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        ClassLoader loader = ClassLoader.getSystemClassLoader();
        Enumeration<URL> tomls = loader.getResources("META-INF/neoforge.mods.toml");
        while (tomls.hasMoreElements()) {
            try (InputStream in = tomls.nextElement().openStream()) {
                TomlParseResult toml = Toml.parse(in);
                if (toml.hasErrors()) {
                    throw new IllegalStateException("Bad neoforge.mods.toml: " + toml.errors());
                }
                TomlArray mixins = toml.getArray("mixins");
                for (int i = 0; mixins != null && i < mixins.size(); i++) {
                    Mixins.addConfiguration(mixins.getTable(i).getString("config"));
                }
            }
        }
        StandInMixinService service = (StandInMixinService) MixinService.getService();
        IMixinTransformer transformer = service.transformerFactory().createTransformer();
        inst.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader classLoader, String name, Class<?> redefined,
                    ProtectionDomain domain, byte[] bytes) {
                if (classLoader != loader || name == null) {
                    return null;
                }
                try {
                    return transformer.transformClass(MixinEnvironment.getCurrentEnvironment(),
                            name.replace('/', '.'), bytes);
                } catch (Throwable t) {
                    t.printStackTrace();
                    return BROKEN_CLASS;
                }
            }
        });
    }
}
