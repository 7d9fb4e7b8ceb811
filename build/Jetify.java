// Runs Google's jetifier-processor over the copied AARs, in place, as the Android Gradle plugin does:
// androidx and material are skipped, and so is any library that already references androidx.
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;

public class Jetify {
    public static void main(String[] args) throws Exception {
        File[] aars = new File(args[0]).listFiles((d, n) -> n.endsWith(".aar")
                && !n.startsWith("androidx.") && !n.startsWith("com.google.android.material."));
        if (aars == null) return;
        Processor processor = Processor.Companion.createProcessor3(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null);
        for (File aar : aars) {
            File out = new File(aar.getPath() + ".jetified");
            processor.transform2(Collections.singleton(new FileMapping(aar, out)), true, true);
            if (out.exists()) Files.move(out.toPath(), aar.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
