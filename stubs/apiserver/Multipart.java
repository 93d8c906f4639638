/* Part of the API stand-in (see ApiServer): reads a multipart/form-data body. Text parts become
 * parameters; each file part is kept in memory under /img/upload-<n>-<name>, and its parameter holds
 * that path. */
package apiserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class Multipart {

    static final Map<String, byte[]> FILES = new ConcurrentHashMap<>();

    private Multipart() {
    }

    static void read(String contentType, byte[] body, JsonObject params) {
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) {
                continue;
            }
            String head = part.substring(0, headEnd);
            String value = part.substring(headEnd + 4);
            if (value.endsWith("\r\n")) {
                value = value.substring(0, value.length() - 2);
            }
            String name = field(head, "name");
            String file = field(head, "filename");
            if (name == null) {
                continue;
            }
            if (file == null) {
                params.addProperty(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            } else {
                String path = "/img/upload-" + (FILES.size() + 1) + "-" + file.replaceAll("[^A-Za-z0-9._-]", "_");
                FILES.put(path, value.getBytes(StandardCharsets.ISO_8859_1));
                params.addProperty(name, path);
            }
        }
    }

    private static String field(String head, String key) {
        int i = head.indexOf(key + "=\"");
        if (i < 0) {
            return null;
        }
        int start = i + key.length() + 2;
        return head.substring(start, head.indexOf('"', start));
    }
}
