/*
 * Builds a Robolectric device for the album tests and offers helpers for them. setUp registers
 * MediaStoreProvider under the MediaStore authority, grants storage, camera and audio permissions,
 * and creates the app's video folder. setUp must run before image or video, because both insert
 * rows through the content resolver that reaches that provider. image and video add a media-store
 * row, then write a real file at the path the store assigns. video also tells
 * ShadowMediaMetadataRetriever the file's duration and one solid frame per second. grid and
 * gridSize read the album page now shown, touch sends one pointer event, and frameCount counts
 * JPEG frames in a written file.
 */
package com.elrivia.desonapp.ui.album;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.ui.album.record.component.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.FakeMediaProvider;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

/** The device the album runs on: Robolectric's media store with real files, granted permissions, a decoder that knows the test videos. */
final class Device {

    private Device() {
    }

    static void setUp() throws ReflectiveOperationException {
        Application app = RuntimeEnvironment.getApplication();
        // From here on, every resolver call on a media URI reaches MediaStoreProvider, so the row
        // inserts and queries in insert and in the app share one store.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // The app's folder, made once per process by Config, lies in each test's own storage.
        new File(Config.VIDEO_STORAGE_DIR).mkdirs();
    }

    /**
     * Robolectric's media store, with each collection answering only its own kind of file (the fake keeps one
     * table for all) and an empty video thumbnail table (the fake has none).
     */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Created on first use by store(), not in onCreate, and then reused for the provider's
         * lifetime, so rows inserted earlier are seen by later queries.
         */
        private FakeMediaProvider store;

        @Override
        public boolean onCreate() {
            // Returns true at once; the fake is built lazily by store().
            return true;
        }

        /**
         * Synchronized so that two first calls arriving together still build a single
         * FakeMediaProvider, and both see the same rows.
         */
        private synchronized FakeMediaProvider store() {
            if (store == null) store = Robolectric.buildContentProvider(FakeMediaProvider.class).create().get();
            return store;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The thumbnail table is always empty: a cursor with the requested columns and no
            // rows.
            if (uri.equals(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI)) return new MatrixCursor(projection);
            // For the two collection URIs, any selection and arguments from the caller are
            // replaced, not combined. For example, a query on the images URI becomes "mime_type
            // LIKE ?" with "image/%", so a row inserted as "video/mp4" is not returned there. Item
            // URIs, such as the one insert reads back, pass through unchanged.
            if (uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI) || uri.equals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI)) {
                selection = MediaStore.MediaColumns.MIME_TYPE + " LIKE ?";
                args = new String[]{uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI) ? "image/%" : "video/%"};
            }
            return store().query(uri, projection, selection, args, sortOrder);
        }

        @Override
        public String getType(Uri uri) {
            return store().getType(uri);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return store().insert(uri, values);
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return store().delete(uri, selection, args);
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return store().update(uri, values, selection, args);
        }
    }

    static Bitmap solid(int width, int height, int color) {
        // An ARGB_8888 bitmap with every pixel set to one colour; image, video and
        // EditVideoActivityTest's Decoder use it as picture content.
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }

    /** A JPEG photo in the media store under e.g. "DCIM/Camera/"; returns its path. */
    static String image(String folder, String name) throws IOException {
        String path = insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, folder, name, "image/jpeg", null);
        // The file is written only after the insert, because its path comes from the row's DATA
        // column. The content is a 120×90 grey JPEG at quality 90.
        try (OutputStream out = new FileOutputStream(path)) {
            solid(120, 90, Color.GRAY).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return path;
    }

    /** A video in the media store whose frames, one a second, the decoder returns in the given colour. */
    static String video(String folder, String name, int seconds, int color) throws IOException {
        // The duration is stored in milliseconds as a long: 3 seconds gives 3000.
        String path = insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, folder, name, "video/mp4", seconds * 1000L);
        // Writes a few bytes so the file exists on disk; the metadata and frames below are
        // registered under this path.
        Files.write(Paths.get(path), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(seconds * 1000L));
        // Frame times are in microseconds: 3 seconds registers frames at 0, 1 000 000 and 2 000
        // 000. With 0 seconds no frame is registered and the duration is "0", which
        // failedSaveAndRerecord relies on.
        for (int i = 0; i < seconds; i++) ShadowMediaMetadataRetriever.addFrame(path, i * 1_000_000L, solid(160, 240, color));
        return path;
    }

    /**
     * durationMs is null for photos, so no duration column is set.
     */
    private static String insert(Uri table, String folder, String name, String mime, Long durationMs) {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues v = new ContentValues();
        v.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        v.put(MediaStore.MediaColumns.MIME_TYPE, mime);
        v.put(MediaStore.MediaColumns.RELATIVE_PATH, folder);
        if (durationMs != null) v.put(MediaStore.Video.Media.DURATION, durationMs);
        Uri uri = resolver.insert(table, v);
        // Reads back the path the store gave the new row, and creates its parent folders so the
        // caller can write the file there. The first row is read without checking that moveToFirst
        // succeeded.
        try (Cursor c = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            c.moveToFirst();
            String path = c.getString(0);
            new File(path).getParentFile().mkdirs();
            return path;
        }
    }

    /** The grid of the album page now shown. */
    static RecyclerView grid(View root) {
        ViewPager2 pager = root.findViewById(R.id.viewpager);
        // ViewPager2 keeps its pages in an inner RecyclerView, which is its first child.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        RecyclerView.ViewHolder page = pages.findViewHolderForAdapterPosition(pager.getCurrentItem());
        // Each page's item view is itself the grid. The result is null while the current page has
        // no bound holder yet.
        return page == null ? null : (RecyclerView) page.itemView;
    }

    static int gridSize(View root) {
        RecyclerView grid = grid(root);
        // Returns -1 while no grid is bound, so callers can poll for an item count without meeting
        // a null.
        return grid == null ? -1 : grid.getAdapter().getItemCount();
    }

    static void touch(View v, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, with meta state 0. The event is recycled once it
        // has been dispatched.
        MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    /** Frames of a Motion-JPEG video as the short-video stand-in writes it. */
    static int frameCount(String path) throws IOException {
        byte[] b = Files.readAllBytes(Paths.get(path));
        int n = 0;
        // Counts each place where the bytes FF D8 FF start, the JPEG start-of-image marker
        // followed by the next marker. The bound i + 2 < length keeps all three reads inside the
        // array.
        for (int i = 0; i + 2 < b.length; i++)
            if (b[i] == (byte) 0xFF && b[i + 1] == (byte) 0xD8 && b[i + 2] == (byte) 0xFF) n++;
        return n;
    }
}
