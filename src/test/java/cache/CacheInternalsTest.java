/*
 * Unit-tests the HTTP cache's building blocks directly on in-memory okio Buffers, with no server
 * or disk. The tests cover CacheStrategy.isCacheable's rules by status code and Cache-Control, and
 * CacheWritingSource copying network reads into a cache sink. They also cover FaultHidingSink
 * reporting only its first sink failure, and CacheEntrySource releasing its DiskLruCache entry.
 * Each test builds its own objects; only the GET request and the response helper are shared.
 */
package cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.cache.CacheRequest;
import okio.Buffer;
import okio.ForwardingSource;
import okio.Okio;
import okio.Sink;
import okio.Timeout;

import org.junit.Test;

public class CacheInternalsTest {

    /**
     * The URL is only a value on the request; nothing is ever fetched from it.
     */
    private static final Request GET = new Request.Builder().url("http://example.test/").build();

    /**
     * Headers come as name, value pairs: response(200, "Cache-Control", "no-store") adds one
     * header, and an odd count would read past the array at headers[i + 1].
     */
    private static Response response(int code, String... headers) {
        Response.Builder b = new Response.Builder().request(GET).protocol(Protocol.HTTP_1_1).code(code).message("m");
        for (int i = 0; i < headers.length; i += 2) {
            b.addHeader(headers[i], headers[i + 1]);
        }
        return b.build();
    }

    @Test
    public void cacheabilityFollowsCodeAndNoStore() {
        assertTrue(CacheStrategy.isCacheable(response(200), GET));
        // A 404 is stored like a 200, so cacheability is not limited to successful codes.
        assertTrue(CacheStrategy.isCacheable(response(404), GET));
        assertFalse(CacheStrategy.isCacheable(response(200, "Cache-Control", "no-store"), GET));
        Request noStoreRequest = GET.newBuilder().header("Cache-Control", "no-store").build();
        // no-store on the request alone refuses even a 301, which would otherwise be cacheable.
        assertFalse(CacheStrategy.isCacheable(response(301), noStoreRequest));
        // A 500 stays uncacheable despite max-age, so freshness headers do not widen the set of
        // codes.
        assertFalse(CacheStrategy.isCacheable(response(500, "Cache-Control", "max-age=60"), GET));
        // a temporary redirect only with explicit freshness or visibility
        assertFalse(CacheStrategy.isCacheable(response(302), GET));
        // For 302 and 307, any one of max-age, a future Expires or private is enough.
        assertTrue(CacheStrategy.isCacheable(response(302, "Cache-Control", "max-age=60"), GET));
        assertTrue(CacheStrategy.isCacheable(response(307, "Expires", "Thu, 01 Jan 2099 00:00:00 GMT"), GET));
        assertTrue(CacheStrategy.isCacheable(response(307, "Cache-Control", "private"), GET));
    }

    /**
     * Counts abort() calls so the tests can tell whether the cache write was abandoned, and how
     * often; the cache sink itself is handed to CacheWritingSource by each test.
     */
    private static final class RecordingRequest implements CacheRequest {
        int aborts;

        @Override
        public Sink body() {
            return null;
        }

        @Override
        public void abort() {
            aborts++;
        }
    }

    @Test
    public void writingSourceCopiesEverythingReadIntoTheCache() throws IOException {
        Buffer network = new Buffer().writeUtf8("hello cache");
        Buffer cache = new Buffer();
        RecordingRequest request = new RecordingRequest();
        CacheWritingSource source = new CacheWritingSource(network, request, cache);
        // Okio.buffer reads the source to exhaustion; the cache buffer must then hold the same
        // bytes, and a clean end must not abort.
        assertEquals("hello cache", Okio.buffer(source).readUtf8());
        assertEquals("hello cache", cache.readUtf8());
        assertEquals(0, request.aborts);
    }

    @Test
    public void writingSourceAbortsOnceWhenTheNetworkFails() {
        // Every read fails, as a reset connection would.
        ForwardingSource failing = new ForwardingSource(new Buffer()) {
            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                throw new IOException("reset");
            }
        };
        RecordingRequest request = new RecordingRequest();
        CacheWritingSource source = new CacheWritingSource(Okio.buffer(failing), request, new Buffer());
        // Two failing reads but one abort: the source remembers it already abandoned the cache
        // write.
        assertThrows(IOException.class, () -> source.read(new Buffer(), 10));
        assertThrows(IOException.class, () -> source.read(new Buffer(), 10));
        assertEquals(1, request.aborts);
    }

    @Test
    public void faultHidingSinkReportsTheFirstFailureOnly() throws IOException {
        List<IOException> errors = new ArrayList<>();
        Sink broken = new Sink() {
            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                throw new IOException("disk full");
            }

            @Override
            public void flush() throws IOException {
                throw new IOException("flush");
            }

            @Override
            public Timeout timeout() {
                return Timeout.NONE;
            }

            @Override
            public void close() throws IOException {
                throw new IOException("close");
            }
        };
        // The callback is a Kotlin function type, so the Java lambda has to return Unit.INSTANCE.
        FaultHidingSink sink = new FaultHidingSink(broken, e -> {
            errors.add(e);
            return Unit.INSTANCE;
        });
        Buffer data = new Buffer().writeUtf8("abcdef");
        // Four failing calls follow (two writes, flush, close); only the first failure may reach
        // the callback.
        sink.write(data, 3);
        sink.write(data, 3);
        sink.flush();
        sink.close();
        assertEquals(1, errors.size());
        assertEquals("disk full", errors.get(0).getMessage());
        // Six bytes went in and three remain: broken never reads its buffer, so exactly one
        // write's worth was dropped by FaultHidingSink itself.
        assertEquals(3, data.size());
    }

    @Test
    public void entrySourceReleasesItsEntryOnceAndRemovesAZombie() throws IOException {
        DiskLruCache diskCache = new DiskLruCache();
        DiskLruCache.Entry entry = new DiskLruCache.Entry(diskCache, "key");
        diskCache.entries.put("key", entry);
        // Two sources hold the entry and it is already a zombie, so it must leave entries when the
        // last holder closes.
        entry.lockingSourceCount = 2;
        entry.zombie = true;
        CacheEntrySource first = new CacheEntrySource(entry, new Buffer(), new Buffer());
        first.close();
        first.close();
        // Closing the same source twice lowers the count only once; the entry stays mapped while
        // the other holder is open.
        assertEquals(1, entry.lockingSourceCount);
        assertTrue(diskCache.entries.containsKey("key"));
        // The second holder's close brings the count to zero, and because the entry is a zombie it
        // is removed from the map under its key.
        new CacheEntrySource(entry, new Buffer(), new Buffer()).close();
        assertEquals(0, entry.lockingSourceCount);
        assertFalse(diskCache.entries.containsKey("key"));
    }
}
