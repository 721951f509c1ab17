// Stand-in for NeoForge's mod loader: the system class loader, running each class through Mixin.
package standin.loader;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MixinClassLoader extends ClassLoader {
    private static final String[] PARENT_FIRST = {"java.", "jdk.", "sun.", "org.spongepowered.", "org.objectweb.", "standin.loader."};

    private IMixinTransformer transformer;

    public MixinClassLoader(ClassLoader parent) {
        super(parent);
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            if (loaded != null) return loaded;
            URL resource = getParent().getResource(name.replace('.', '/') + ".class");
            // Classes of the JDK itself, and the loader's own and Mixin's, stay with the parent.
            if (resource == null || resource.getProtocol().equals("jrt") || Arrays.stream(PARENT_FIRST).anyMatch(name::startsWith)) {
                return super.loadClass(name, resolve);
            }
            byte[] bytes;
            try (InputStream in = resource.openStream()) {
                bytes = in.readAllBytes();
            } catch (IOException e) {
                throw new ClassNotFoundException(name, e);
            }
            bytes = transformer().transformClassBytes(name, name, bytes);
            return defineClass(name, bytes, 0, bytes.length);
        }
    }

    /** Boots Mixin with the config neoforge.mods.toml names, on the client side, up to DEFAULT. */
    private IMixinTransformer transformer() throws ClassNotFoundException {
        if (transformer == null) {
            MixinBootstrap.init();
            try (InputStream in = getParent().getResourceAsStream("META-INF/neoforge.mods.toml")) {
                Matcher config = Pattern.compile("config\\s*=\\s*\"([^\"]+)\"").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                // Takes only the first config entry, where NeoForge adds every mixin config the
                // file lists.
                config.find();
                Mixins.addConfiguration(config.group(1));
                // Always boots as the client side, where NeoForge uses the side it is running on.
                MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
                Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
                gotoPhase.setAccessible(true);
                gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
                gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
            } catch (IOException | ReflectiveOperationException e) {
                throw new ClassNotFoundException("Mixin could not be booted", e);
            }
            transformer = ((StandinMixinService) MixinService.getService()).createTransformer();
        }
        return transformer;
    }
}
