/*
 * Builds a temporary media root served by FolderMediaProvider, then writes minimal MP4 files into
 * it. Each file holds only an ftyp box and a moov box that holds an mvhd with the duration.
 */
package movie.tube.hdvideoplayer;

import host.media.FolderMediaProvider;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

import org.robolectric.Robolectric;

/** Small MP4 files (an ftyp and a moov/mvhd box with the duration) in a folder that the media stand-in serves. */
public class MediaFiles {
    public static File serve() throws IOException {
        File root = Files.createTempDirectory("media").toFile();
        System.setProperty("media.root", root.getPath());
        Robolectric.setupContentProvider(FolderMediaProvider.class, "media");
        return root;
    }

    public static File video(File root, String folder, String name, int durationMs) throws IOException {
        File file = new File(new File(root, folder), name);
        file.getParentFile().mkdirs();
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeInt(16);
            out.writeBytes("ftypisom");
            out.writeInt(0);
            // The moov size is its 8-byte header plus the 108-byte mvhd.
            out.writeInt(8 + 108);
            out.writeBytes("moov");
            out.writeInt(108);
            out.writeBytes("mvhd");
            out.writeInt(0);
            out.writeInt(0);
            out.writeInt(0);
            // The timescale is 1000, so the duration that follows is in milliseconds.
            out.writeInt(1000);
            out.writeInt(durationMs);
            // Pads mvhd to 108 bytes: the 28 bytes written so far plus 80.
            out.write(new byte[80]);
        }
        return file;
    }
}
