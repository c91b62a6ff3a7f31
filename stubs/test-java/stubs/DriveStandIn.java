// Stand-in for Google Drive's direct-download server (https://drive.google.com/uc?export=download&id=ID),
// which can't be reached here. The tests and the start command hand it to Glide; the app never does.
// It answers a download link with the bytes of the file <id>.png in the folder it is given, and fails
// the load, as a missing file does, for an id that the folder does not hold.
package stubs;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.stream.StreamModelLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class DriveStandIn implements ModelLoaderFactory<GlideUrl, InputStream> {

    private final File folder;

    public DriveStandIn(File folder) {
        this.folder = folder;
    }

    /**
     * Makes Glide fetch every URL through a stand-in serving the given folder.
     */
    public static void register(Context context, File folder) {
        Glide.get(context).register(GlideUrl.class, InputStream.class, new DriveStandIn(folder));
    }

    @Override
    public ModelLoader<GlideUrl, InputStream> build(Context context, GenericLoaderFactory factories) {
        return (StreamModelLoader<GlideUrl>) (url, width, height) -> new DataFetcher<InputStream>() {
            private InputStream stream;

            @Override
            public InputStream loadData(Priority priority) throws IOException {
                Uri uri = Uri.parse(url.toStringUrl());
                String id = uri.getQueryParameter("id");
                if (!"drive.google.com".equals(uri.getHost()) || !"/uc".equals(uri.getPath()) || id == null) {
                    throw new IOException("Not a Drive download link: " + url);
                }
                stream = new FileInputStream(new File(folder, id + ".png"));
                return stream;
            }

            @Override
            public void cleanup() {
                try {
                    if (stream != null) {
                        stream.close();
                    }
                } catch (IOException ignored) {
                }
            }

            @Override
            public String getId() {
                return url.getCacheKey();
            }

            @Override
            public void cancel() {
            }
        };
    }

    @Override
    public void teardown() {
    }
}
