// Stands in for the screen SDK's missing nova FileUtil: writes the program thumbnail, folder/default.png,
// a black 512x512 PNG (android.graphics.Bitmap), and returns it.
package nova.platform.novasdklibrary;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class FileUtil {
    public static File createNewFile(String folderPath) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLACK);
        File file = new File(folderPath, "default.png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
