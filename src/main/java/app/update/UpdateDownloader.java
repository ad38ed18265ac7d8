/*
 * Downloads an APK update, preferring a small delta patch applied to the installed base APK and
 * falling back to the full file. downloadUpdate takes a patch source from cachedPatch or from
 * findDeltaPatch and fetches it through downloadFromAny. downloadFromAny tries each mirror in turn
 * via downloadFrom, which resumes a broken transfer with a Range request when it can and finishes
 * by checking size and SHA-256. fetchUrl performs every HTTP request and hands the body to a
 * writer callback. copyWithProgress enforces the size limit, stall detection and cancellation, and
 * cancellation is signalled through the thread's interrupt flag.
 */
package app.update;

import callbacks.DownloadEventCallback;
import connection.ConnectionOpener;
import hashing.BaseSha256Loader;
import patching.DeltaPatcher;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.CharsKt;
import kotlin.text.Charsets;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

public final class UpdateDownloader {
    /**
     * Result of an earlier patch search, whose source may be null, meaning no patch.
     * downloadUpdate clears it on every call and reuses it only for an equal apk, so a search
     * result is used at most once.
     */
    public CachedDeltaPatch cachedPatch;
    public final Function0 clock;
    /**
     * Its result is cast to HttpURLConnection in fetchUrl, so it must produce one.
     */
    public final Function1 connectionFactory;
    public static final long stallCheckNanos = TimeUnit.SECONDS.toNanos(15);
    /**
     * Lowercase 64-character hex, the form sha256Hex produces; matches requires the whole string
     * to match.
     */
    public static final Regex sha256Pattern = new Regex("[a-f0-9]{64}");

    public UpdateDownloader() {
        this.clock = ClockSource.INSTANCE;
        this.connectionFactory = new ConnectionOpener(1);
    }

    /**
     * isInterrupted does not clear the flag, so once a cancel is requested every later check also
     * throws.
     */
    public static void throwIfCanceled() {
        if (Thread.currentThread().isInterrupted()) {
            throw sneakyThrow(new IOException("Update canceled"));
        }
    }

    /**
     * Returns the running total, which starts at startBytes so a resumed download also counts the
     * bytes already stored. Read and write failures get distinct wrapper types so callers can tell
     * a broken connection from a local write problem.
     */
    public static long copyWithProgress(InputStream inputStream, OutputStream outputStream, long maxBytes, long startBytes, Function1 onProgress) {
        try {
            byte[] buffer = new byte[65536];
            long windowStart = System.nanoTime();
            long copied = startBytes;
            long windowBytes = startBytes;
            while (true) {
                throwIfCanceled();
                int read;
                try {
                    read = inputStream.read(buffer);
                } catch (IOException e) {
                    throw new DownloadReadException(e);
                }
                if (read == -1) {
                    return copied;
                }
                // Checked before writing, so excess bytes never reach the output: with maxBytes
                // 1000 and 990 copied, a 20-byte read gives 1010 and throws.
                copied += read;
                if (copied > maxBytes) {
                    throw new IOException("Update download exceeded its declared size");
                }
                try {
                    outputStream.write(buffer, 0, read);
                } catch (IOException e) {
                    throw new DownloadWriteException(e);
                }
                onProgress.invoke(copied);
                long now = System.nanoTime();
                // Each window is measured from the last check: if only 1,000,000 bytes arrive in a
                // 15-second window and the total is below maxBytes, the copy aborts as stalled.
                if (now - windowStart >= UpdateDownloader.stallCheckNanos) {
                    // An unfinished download must advance by at least 1966080 bytes per check interval
                    if (copied < maxBytes && copied - windowBytes < 1966080) {
                        throw new IOException("Update download stalled");
                    }
                    windowBytes = copied;
                    windowStart = now;
                }
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Streams the file through the digest in 64 KiB chunks and returns two lowercase hex digits
     * per byte (byte -1 becomes ff), 64 characters in all.
     */
    public static String sha256Hex(File file) throws IOException {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            FileInputStream fileInputStream = new FileInputStream(file);
            try {
                byte[] buffer = new byte[65536];
                while (true) {
                    int read = fileInputStream.read(buffer);
                    if (read != -1) {
                        messageDigest.update(buffer, 0, read);
                    } else {
                        break;
                    }
                }
            } catch (Throwable error) {
                try {
                    throw error;
                } finally {
                    CloseableKt.closeFinally(fileInputStream, error);
                }
            }
            fileInputStream.close();
            byte[] digest = messageDigest.digest();
            Intrinsics.checkNotNullExpressionValue(digest, "digest(...)");
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                builder.append(String.format("%02x", b));
            }
            return builder.toString();
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * etagRef is filled by the body writer with the first response's ETag so a read failure can be
     * resumed. Whichever path succeeds, a wrong length or hash ends in an IOException.
     */
    public final void downloadFrom(URL url, File file, long expectedSize, String expectedSha256, DownloadEventCallback callback) throws IOException {
        callback.onEvent(new DownloadProgress(0L, expectedSize));
        Ref.LongRef lastReport = new Ref.LongRef();
        lastReport.element = ((Number) this.clock.invoke()).longValue();
        ProgressReporter reporter = new ProgressReporter(this, expectedSize, lastReport, callback);
        Ref.ObjectRef etagRef = new Ref.ObjectRef();
        try {
            fetchUrl(url, expectedSize, 10000, null, new FileBodyWriter(etagRef, file, null, this, expectedSize, reporter));
        } catch (DownloadReadException e) {
            // A pending cancel stops here instead of issuing a resume request.
            throwIfCanceled();
            long length = file.length();
            String etag = null;
            String savedEtag = (String) etagRef.element;
            // Resuming needs a strong, quoted ETag from the first response
            if (savedEtag != null && savedEtag.length() > 0 && CharsKt.equals(savedEtag.charAt(0), '\"', false) && CharsKt.equals(savedEtag.charAt(StringsKt.getLastIndex(savedEtag)), '\"', false) && savedEtag.length() > 2) {
                etag = savedEtag;
            }
            // With expectedSize 1000, a 400-byte file and ETag "abc" qualify for a resume; 0 or
            // 1000 bytes, or a weak ETag such as W/"abc", rethrow the read failure.
            if (1 > length || length >= expectedSize || etag == null) {
                throw e;
            }
            try {
                ResumeRange range = new ResumeRange(length, etag, expectedSize);
                fetchUrl(url, expectedSize, 10000, range, new FileBodyWriter(etagRef, file, range, this, expectedSize, reporter));
            } catch (RangeRejectedException rejected) {
                callback.onEvent(new DownloadProgress(0L, expectedSize));
                fetchUrl(url, expectedSize, 10000, null, new FileBodyWriter(etagRef, file, null, this, expectedSize, reporter));
            }
        }
        if (file.length() != expectedSize || !Intrinsics.areEqual(sha256Hex(file), expectedSha256)) {
            throw new IOException("APK download failed integrity verification");
        }
    }

    /**
     * Returns on the first source that succeeds; otherwise it throws the last source's
     * IOException, or a no-source error for an empty list.
     */
    public final void downloadFromAny(ArrayList urls, File file, long expectedSize, String expectedSha256, DownloadEventCallback callback) throws IOException {
        IOException lastError = new IOException("No APK download source");
        int size = urls.size();
        int index = 0;
        while (index < size) {
            URL url = (URL) urls.get(index);
            index++;
            // A cancel caught below as an ordinary IOException becomes a real stop here, since the
            // interrupt flag stays set.
            throwIfCanceled();
            try {
                downloadFrom(url, file, expectedSize, expectedSha256, callback);
                return;
            } catch (DownloadWriteException e) {
                throw e;
            } catch (IOException e) {
                lastError = e;
            }
        }
        throw lastError;
    }

    /**
     * Returns the first source whose metadata is valid and whose base hash matches the installed
     * base APK, or null. The base hash is a lazy value, computed at most once and only when some
     * candidate passes validation.
     */
    public final DeltaPatchSource findDeltaPatch(ApkInfo apk) {
        BaseSha256Loader loader = new BaseSha256Loader(this, apk);
        Lazy baseSha256 = LazyKt.lazy(loader);
        Iterator iterator = apk.urls.iterator();
        while (iterator.hasNext()) {
            URI uri = (URI) iterator.next();
            throwIfCanceled();
            DeltaPatch patch = null;
            try {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                fetchUrl(new URL(uri + ".delta.json"), 4096L, 3000, null, new MemoryBodyWriter(this, byteArrayOutputStream));
                JSONObject json = new JSONObject(byteArrayOutputStream.toString(Charsets.UTF_8.name()));
                // All three fields are read before the schema check, so a missing key raises
                // JSONException and skips this source.
                String baseSha = json.getString("base_sha256");
                String patchSha = json.getString("sha256");
                long patchSize = json.getLong("size_bytes");
                // With a 5000-byte APK, a patch is accepted only if it is 1 to 4999 bytes, so a
                // 5000-byte patch is refused.
                if (json.getInt("schema") == 1 && Intrinsics.areEqual(json.getString("target_sha256"), apk.sha256)) {
                    Intrinsics.checkNotNull(baseSha);
                    if (sha256Pattern.matches(baseSha)) {
                        Intrinsics.checkNotNull(patchSha);
                        if (sha256Pattern.matches(patchSha) && 1 <= patchSize && patchSize < apk.sizeBytes) {
                            patch = new DeltaPatch(patchSize, baseSha, patchSha);
                        }
                    }
                }
            } catch (IOException unused) {
                // No usable patch description here; try the next source.
            } catch (JSONException unused2) {
                // Malformed patch description; try the next source.
            }
            if (patch != null && patch.baseSha256.equals((String) baseSha256.getValue())) {
                return new DeltaPatchSource(uri, patch);
            }
        }
        return null;
    }

    /**
     * Patch path: download into a temporary file beside the target, apply it to the base APK, then
     * hash the result. Any failure other than a write error or a cancel, or a hash mismatch, falls
     * through to the full download.
     */
    public final void downloadUpdate(ApkInfo apk, File file, DownloadEventCallback callback) {
        try {
            String expectedSha256 = apk.sha256;
            Iterable urls = apk.urls;
            CachedDeltaPatch cached = this.cachedPatch;
            if (cached == null || !cached.apk.equals(apk)) {
                cached = null;
            }
            this.cachedPatch = null;
            DeltaPatchSource source;
            if (cached == null) {
                source = findDeltaPatch(apk);
            } else {
                source = cached.source;
            }
            if (source != null) {
                URI patchUri = source.uri;
                DeltaPatch patch = source.patch;
                File patchFile = File.createTempFile("patch-", ".gz", file.getParentFile());
                boolean verified = false;
                try {
                    try {
                        // The source that served the metadata is tried first, then the others in
                        // listed order.
                        List preferred = CollectionsKt.listOf(patchUri);
                        ArrayList others = new ArrayList();
                        for (Object obj : urls) {
                            if (!Intrinsics.areEqual(obj, patchUri)) {
                                others.add(obj);
                            }
                        }
                        List ordered = CollectionsKt.plus(preferred, others);
                        ArrayList patchUrls = new ArrayList(CollectionsKt.collectionSizeOrDefault(ordered, 10));
                        Iterator it = ordered.iterator();
                        while (it.hasNext()) {
                            patchUrls.add(new URL(((URI) it.next()) + ".from-" + patch.baseSha256 + ".delta.gz"));
                        }
                        Intrinsics.checkNotNull(patchFile);
                        downloadFromAny(patchUrls, patchFile, patch.sizeBytes, patch.sha256, callback);
                        callback.onEvent(MergingPatch.INSTANCE);
                        DeltaPatcher.apply(apk.baseApk, patchFile, file, apk.sizeBytes);
                        // Only a hash match counts; otherwise the full download below writes the
                        // same target file.
                        verified = Intrinsics.areEqual(sha256Hex(file), expectedSha256);
                    } catch (DownloadWriteException e) {
                        throw e;
                    } catch (IOException e) {
                        // Fall back to the full APK unless the update was canceled.
                        throwIfCanceled();
                    }
                } finally {
                    // Runs on every path, including errors.
                    patchFile.delete();
                }
                if (verified) {
                    return;
                }
            }
            ArrayList urlList = new ArrayList(CollectionsKt.collectionSizeOrDefault(urls, 10));
            for (Object obj : urls) {
                urlList.add(((URI) obj).toURL());
            }
            downloadFromAny(urlList, file, apk.sizeBytes, expectedSha256, callback);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Sends one request and passes the body stream and ETag header to bodyWriter; the connection
     * is disconnected in every case.
     */
    public final void fetchUrl(URL url, long maxBytes, int timeoutMillis, ResumeRange range, Function2 bodyWriter) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) this.connectionFactory.invoke(url);
        connection.setConnectTimeout(timeoutMillis);
        connection.setReadTimeout(timeoutMillis);
        // A 3xx reply therefore fails the status checks below.
        connection.setInstanceFollowRedirects(false);
        connection.setRequestProperty("Accept-Encoding", "identity");
        if (range != null) {
            // If-Match makes the server refuse the range when the file no longer carries the saved
            // ETag.
            connection.setRequestProperty("Range", "bytes=" + range.offset + "-");
            connection.setRequestProperty("If-Match", range.etag);
        }
        try {
            int responseCode = connection.getResponseCode();
            String etag = connection.getHeaderField("ETag");
            String contentEncoding = connection.getHeaderField("Content-Encoding");
            if (contentEncoding != null && !contentEncoding.equalsIgnoreCase("identity")) {
                throw new IOException("Unexpected encoding for update download");
            }
            if (range == null && responseCode != 200) {
                throw new IOException("Update download returned HTTP " + responseCode);
            }
            if (range != null) {
                long offset = range.offset;
                long total = range.total;
                // For offset 400 and total 1000 this is "bytes 400-999/1000".
                String expectedContentRange = "bytes " + offset + "-" + (total - 1L) + "/" + total;
                // Because && binds tighter than ||, the ETag and Content-Range checks apply only
                // to 206. A 200, 412 or 416, or a mismatched 206, becomes RangeRejectedException
                // so the caller restarts without a range.
                if (responseCode == 200 || responseCode == 412 || responseCode == 416 || responseCode == 206
                        && (!Intrinsics.areEqual(etag, range.etag) || !Intrinsics.areEqual(connection.getHeaderField("Content-Range"), expectedContentRange))) {
                    throw new RangeRejectedException("Update server rejected the saved range");
                }
                if (responseCode != 206) {
                    throw new IOException("Update resume returned HTTP " + responseCode);
                }
            }
            // With maxBytes 1000 and offset 400, a Content-Length above 600 is refused before any
            // body is read. A missing or non-numeric header skips this check.
            long remaining = maxBytes - (range != null ? range.offset : 0L);
            String contentLength = connection.getHeaderField("Content-Length");
            if (contentLength != null) {
                Number number = StringsKt.toLongOrNull(contentLength);
                if (number != null && number.longValue() > remaining) {
                    throw new IOException("Update download exceeded its declared size");
                }
            }
            Closeable inputStream = connection.getInputStream();
            try {
                bodyWriter.invoke(inputStream, etag);
            } catch (Throwable error) {
                try {
                    throw error;
                } finally {
                    CloseableKt.closeFinally(inputStream, error);
                }
            }
            inputStream.close();
        } finally {
            connection.disconnect();
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
