/* Part of the API stand-in (see ApiServer): serves the images its data names, /img/<name>.png, as
 * plain placeholders, one solid colour each, picked from the name, and the files uploaded to it. */
package apiserver;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

final class Images {

    private Images() {
    }

    static byte[] png(String path) throws IOException {
        byte[] uploaded = Multipart.FILES.get(path);
        if (uploaded != null) {
            return uploaded;
        }
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = 0x404040 | (path.hashCode() & 0xBFBFBF);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
