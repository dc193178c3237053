/*
 * Stores response bodies as files in a "network_cache" folder, one file per key, and treats a file
 * as valid while it is younger than maxAgeMillis. readLock and writeLock are two views of one
 * ReentrantReadWriteLock shared with callers: CacheReadTask holds readLock around read, and
 * isCached also takes it itself. A missing or stale entry surfaces as CacheMissException from
 * read, and write reports failure by returning false.
 */
package app.net.cache;

import android.net.Uri;

import com.codes.network.cache.CacheMissException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import okio.BufferedSource;
import okio.ByteString;
import okio.Okio;

import timber.log.Timber;

public class DiskCache {
    public final File cacheDir;
    public final long maxAgeMillis;
    public final Lock readLock;
    public final Lock writeLock;

    public DiskCache(final File parentDir, final long maxAgeMillis) {
        super();
        this.cacheDir = new File(parentDir, "network_cache");
        // Construction fails when the folder can neither be found nor created, so every instance
        // had its folder when it was built.
        if (!this.cacheDir.exists() && !this.cacheDir.mkdirs()) {
            throw new IllegalStateException("cache folder is not available");
        }
        this.maxAgeMillis = maxAgeMillis;
        final ReadWriteLock lock = new ReentrantReadWriteLock();
        this.readLock = lock.readLock();
        this.writeLock = lock.writeLock();
    }

    // cache files are named by the MD5 hex of the key
    public final File fileFor(final String key) {
        String hash = null;
        try {
            // MD5 gives 16 bytes, so every file name is 32 hex characters whatever the key's
            // length.
            hash = ByteString.of(MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"))).hex();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException ex) {
            // MD5 and UTF-8 are required on every Java platform, so this branch is not expected to
            // run.
            throw new AssertionError(ex);
        }
        return new File(this.cacheDir, hash);
    }

    public boolean isCached(final String key) {
        boolean fresh = true;
        this.readLock.lock();
        try {
            final File file = this.fileFor(key);
            if (!file.exists()) {
                return false;
            }
            // Age is measured from the file's last-modified time: with maxAgeMillis 60000, a file
            // written 59999 ms ago is fresh and one written 60000 ms ago is stale.
            if (System.currentTimeMillis() - file.lastModified() >= this.maxAgeMillis) {
                fresh = false;
            }
            return fresh;
        } finally {
            this.readLock.unlock();
        }
    }

    public final void clearAll() {
        // listFiles returns null when the folder is missing or cannot be read. No lock is taken
        // here, and a file that fails to delete is only logged.
        if (this.cacheDir != null && this.cacheDir.listFiles() != null) {
            for (final File file : this.cacheDir.listFiles()) {
                if (!file.delete()) {
                    Timber.d("couldn't delete cache file " + file.getAbsolutePath());
                }
            }
        }
    }

    public final String read(final String key) throws CacheMissException {
        // Stale and missing entries are treated alike. The file can still change between this
        // check and the read below unless the caller holds readLock.
        if (!this.isCached(key)) {
            throw new CacheMissException("entry for key " + key + " was not found");
        }
        final File file = this.fileFor(key);
        try (final BufferedSource source = Okio.buffer(Okio.source(file))) {
            final byte[] bytes = source.readByteArray();
            // Only the path part of the key URL is logged.
            Timber.i("serving cached %1$d bytes from %2$s", bytes.length, Uri.parse(key).getPath());
            // Bytes are decoded with the platform default charset, the same charset that write
            // encodes with.
            return new String(bytes);
        } catch (IOException ex) {
            Timber.e(ex);
            throw new CacheMissException(ex);
        }
    }

    /**
     * Overwrites file with body; key is used only for the log line. Returns false on an I/O error
     * instead of throwing, and takes no lock.
     */
    public final boolean write(final String key, final String body, final File file) {
        try (final FileOutputStream fileOutputStream = new FileOutputStream(file)) {
            final byte[] bytes = body.getBytes();
            fileOutputStream.write(bytes);
            Timber.i("cached %1$d bytes from %2$s", bytes.length, Uri.parse(key).getPath());
            return true;
        } catch (IOException ioException) {
            Timber.e(ioException);
            return false;
        }
    }
}
