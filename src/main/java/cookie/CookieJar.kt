/*
 * Thread-safe in-memory OkHttp cookie jar. Saving replaces cookies with the same name, domain and
 * path. Loading prunes expired cookies before returning those that match the URL.
 */
package cookie

import okhttp3.Cookie
import okhttp3.HttpUrl

/** Keeps the cookies the servers set, in memory, and sends each back where it matches. */
class CookieJar : okhttp3.CookieJar {
    private val cookies = mutableListOf<Cookie>()

    @Synchronized
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        val now = System.currentTimeMillis()
        this.cookies.removeAll { old -> old.expiresAt < now || cookies.any { it.name == old.name && it.domain == old.domain && it.path == old.path } }
        // A response cookie that has already expired removes the old copy and is not added itself.
        this.cookies.addAll(cookies.filter { it.expiresAt >= now })
    }

    @Synchronized
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val now = System.currentTimeMillis()
        cookies.removeAll { it.expiresAt < now }
        return cookies.filter { it.matches(url) }
    }
}
