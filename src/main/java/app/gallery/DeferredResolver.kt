/*
 * Resolves one of several deferred values picked by an integer kind, so one Function0 class can
 * serve many call sites. Each fragment kind casts the captured argument back to that fragment
 * type. The kind right after it invokes a nested resolver and casts that result to
 * ViewModelStoreOwner. Kind 13 lists a connection's peer certificates. Kind 16 collects the
 * directory and jar roots a class loader exposes, reading each jar's zip end record and central
 * directory by hand. Any other kind decodes a GIF into an animated drawable set up from the decode
 * options.
 */
package app.gallery

import android.graphics.Bitmap
import android.graphics.Movie
import android.graphics.drawable.Drawable
import androidx.lifecycle.ViewModelStoreOwner
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.google.android.gms.internal.measurement.I1_2
import connection.ServerConnection
import decode.DecodedImage
import decode.GifFrameSource
import decode.GifMovieDecoder
import fileio.ArchiveFileSystem
import fileio.FileAccess
import fileio.FilePath
import gif.AnimatedMovieDrawable
import graphics.BitmapConfigs
import java.io.File
import java.io.IOException
import java.net.URI
import java.security.cert.X509Certificate
import java.util.Collections
import kotlin.jvm.internal.Lambda
import onboarding.OnboardingFragment
import onboarding.OnboardingPageFragment
import pathutil.PathFactory
import transform.AnimatedTransformation
import transform.OpacityMode
import vn.fenvomex.battery5.presenter.gallery.GalleryFragment
import vn.fenvomex.battery5.presenter.help.HelpFragment
import vn.fenvomex.battery5.presenter.home.HomeFragment
import vn.fenvomex.battery5.presenter.preview.PreviewFragment
import vn.fenvomex.battery5.presenter.unlock.UnlockFragment
import zipfs.ArchiveEntry
import zipfs.ClassLoaderFileSystem
import zipfs.EntryFilter
import zipfs.ZipFiles
import zipformat.CentralDirectoryRecord

/**
 * kind selects the branch of invoke, and arg is the one captured value that branch casts. If arg
 * does not have the type that branch expects, the ClassCastException is thrown when invoke runs,
 * not at construction.
 */
class DeferredResolver(val kind: Int, val arg: Any) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Nothing is cached, so every call recomputes its result: kind 16 rescans the class path and
     * the default kind decodes the GIF again.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> return arg as GalleryFragment
            // The nested resolver runs first, so its own kind must yield a ViewModelStoreOwner,
            // such as one of the fragment kinds; any other result fails this cast.
            1 -> return (arg as DeferredResolver).invoke() as ViewModelStoreOwner
            2 -> return arg as HelpFragment
            3 -> return (arg as DeferredResolver).invoke() as ViewModelStoreOwner
            4 -> return arg as HomeFragment
            5 -> return (arg as DeferredResolver).invoke() as ViewModelStoreOwner
            // Only the List type itself is checked here; its elements are not.
            6 -> return arg as List<*>
            7 -> return arg as OnboardingPageFragment
            8 -> return (arg as DeferredResolver).invoke() as ViewModelStoreOwner
            9 -> return arg as OnboardingFragment
            10 -> return (arg as DeferredResolver).invoke() as ViewModelStoreOwner
            11 -> return arg as PreviewFragment
            12 -> return (arg as DeferredResolver).invoke() as ViewModelStoreOwner
            // The !! throws NullPointerException when there is no handshake. Every peer
            // certificate must be an X509Certificate, or the map throws ClassCastException.
            13 -> return (arg as ServerConnection).handshake!!.peerCertificates().map { it as X509Certificate }
            14 -> return arg as UnlockFragment
            15 -> return (arg as DeferredResolver).invoke() as ViewModelStoreOwner
            16 -> {
                val resourceFileSystem = arg as ClassLoaderFileSystem
                val loader = resourceFileSystem.classLoader
                val systemFileSystem = resourceFileSystem.systemFileSystem
                // Only URLs returned for the empty resource name with the file protocol become
                // directory roots; jars are found separately below through their manifests.
                val resources = loader.getResources("")
                val roots = ArrayList<Pair<FileAccess, FilePath>>()
                for (url in Collections.list(resources)) {
                    if (url.protocol != "file") continue
                    val path = PathFactory.fromFile(File(url.toURI()))
                    roots.add(Pair(systemFileSystem, path))
                }
                // A jar is found only if it contains META-INF/MANIFEST.MF, so jars without a
                // manifest never become roots.
                val resources2 = loader.getResources("META-INF/MANIFEST.MF")
                val archiveRoots = ArrayList<Pair<ArchiveFileSystem, FilePath>>()
                for (manifestUrl in Collections.list(resources2)) {
                    val url = manifestUrl.toString()
                    if (!url.startsWith("jar:file:")) continue
                    // Example: for jar:file:/lib/a.jar!/META-INF/MANIFEST.MF, idx finds the first
                    // "!", and substring(4, idx) drops "jar:" to leave file:/lib/a.jar as the
                    // archive's URI.
                    val idx = url.indexOf("!", 6)
                    if (idx == -1) continue
                    val substring = url.substring(4, idx)
                    val zipPath = PathFactory.fromFile(File(URI.create(substring)))
                    val predicate = EntryFilter.INSTANCE
                    // The handle is opened before the try, so every failure inside it closes the
                    // handle before the exception escapes.
                    val fileHandle = systemFileSystem.openReadOnly(zipPath)
                    val archive: ArchiveFileSystem
                    try {
                        // The fixed end record is 22 bytes: a 4-byte signature, four 2-byte
                        // fields, 4 skipped bytes, a 4-byte offset and a 2-byte comment length.
                        // Scanning starts where a record with an empty comment would begin, and a
                        // shorter file is rejected.
                        var scanOffset = fileHandle.size() - 22
                        if (scanOffset < 0L) {
                            throw IOException("not a zip: size=" + fileHandle.size())
                        }
                        // The comment length is 16 bits, so the signature lies at most 65536 bytes
                        // before the first candidate. For a file of size 100000, scanOffset is
                        // 99978 and stopOffset is 34442.
                        val stopOffset = Math.max(scanOffset - 65536L, 0L)
                        var record: CentralDirectoryRecord
                        var commentLength: Int
                        // Scan backwards for the end of central directory signature.
                        while (true) {
                            // A new source is opened at each candidate offset and closed in
                            // finally, so every step reads from one byte earlier in the file.
                            val eocdSource = I1_2.b(fileHandle.source(scanOffset))
                            try {
                                if (eocdSource.readIntLe() == 101010256) {
                                    val diskNumber = eocdSource.readShortLe().toInt() and 0xffff
                                    val diskWithCentralDirectory = eocdSource.readShortLe().toInt() and 0xffff
                                    val entryCount = (eocdSource.readShortLe().toInt() and 0xffff).toLong()
                                    // The two 16-bit entry counts must match and both disk numbers
                                    // must be 0; any other combination is refused as a spanned
                                    // archive.
                                    if (entryCount != (eocdSource.readShortLe().toInt() and 0xffff).toLong() ||
                                        diskNumber != 0 || diskWithCentralDirectory != 0
                                    ) {
                                        throw IOException("unsupported zip: spanned")
                                    }
                                    eocdSource.skip(4L)
                                    // The offset is masked to an unsigned 32-bit value, so offsets
                                    // above Int.MAX_VALUE stay positive.
                                    val centralDirectoryOffset = eocdSource.readIntLe().toLong() and 0xffffffffL
                                    commentLength = eocdSource.readShortLe().toInt() and 0xffff
                                    record = CentralDirectoryRecord(entryCount, centralDirectoryOffset, commentLength)
                                    // The comment is read only to consume it; its text is
                                    // discarded.
                                    eocdSource.readUtf8(commentLength.toLong())
                                    break
                                }
                            } finally {
                                eocdSource.close()
                            }
                            scanOffset -= 1L
                            // The loop ends either at a matching signature or with an exception
                            // once the scan passes stopOffset; there is no other exit.
                            if (scanOffset < stopOffset) {
                                throw IOException("not a zip: end of central directory signature not found")
                            }
                        }
                        // A zip64 locator right before the record points to the zip64 end of central directory.
                        val locatorOffset = scanOffset - 20
                        // The locator takes 20 bytes (signature, disk, 8-byte offset and a final
                        // 4-byte field), so it can only sit directly before the end record. A
                        // locatorOffset of 0 or less skips the zip64 lookup.
                        if (locatorOffset > 0L) {
                            I1_2.b(fileHandle.source(locatorOffset)).use { locator ->
                                if (locator.readIntLe() == 117853008) {
                                    val diskWithZip64Record = locator.readIntLe()
                                    val zip64RecordOffset = locator.readLongLe()
                                    // The final locator field must be 1 and the zip64 record's
                                    // disk must be 0; otherwise the archive is rejected as
                                    // spanned.
                                    if (locator.readIntLe() != 1 || diskWithZip64Record != 0) {
                                        throw IOException("unsupported zip: spanned")
                                    }
                                    I1_2.b(fileHandle.source(zip64RecordOffset)).use { zip64Source ->
                                        val signature = zip64Source.readIntLe()
                                        if (signature != 101075792) {
                                            throw IOException(
                                                "bad zip: expected " + ZipFiles.hex(101075792) +
                                                    " but was " + ZipFiles.hex(signature)
                                            )
                                        }
                                        // This skips the 8-byte record size and the two 2-byte
                                        // version fields that come before the disk numbers.
                                        zip64Source.skip(12L)
                                        val diskNumber = zip64Source.readIntLe()
                                        val diskWithCentralDirectory = zip64Source.readIntLe()
                                        val entryCount = zip64Source.readLongLe()
                                        if (entryCount != zip64Source.readLongLe() ||
                                            diskNumber != 0 || diskWithCentralDirectory != 0
                                        ) {
                                            throw IOException("unsupported zip: spanned")
                                        }
                                        // The 8-byte central directory size is skipped here, just
                                        // as the 4-byte size is skipped in the classic record.
                                        zip64Source.skip(8L)
                                        val centralDirectoryOffset = zip64Source.readLongLe()
                                        // The 64-bit count and offset replace the classic values,
                                        // but the comment length read from the classic record is
                                        // kept.
                                        record = CentralDirectoryRecord(entryCount, centralDirectoryOffset, commentLength)
                                    }
                                }
                            }
                        }
                        val entries = ArrayList<ArchiveEntry>()
                        I1_2.b(fileHandle.source(record.centralDirectoryOffset)).use { directory ->
                            for (i in 0L until record.entryCount) {
                                val entry = ZipFiles.readEntry(directory)
                                // A local header at or beyond the central directory start cannot
                                // belong to this archive, so the whole jar is rejected.
                                if (entry.localHeaderOffset >= record.centralDirectoryOffset) {
                                    throw IOException("bad zip: local file header offset >= central directory offset")
                                }
                                if (predicate.invoke(entry)) {
                                    entries.add(entry)
                                }
                            }
                        }
                        archive = ArchiveFileSystem(zipPath, systemFileSystem, ZipFiles.buildIndex(entries))
                    } catch (e: Throwable) {
                        try {
                            fileHandle.close()
                        } catch (closeError: Throwable) {
                            e.addSuppressed(closeError)
                        }
                        throw e
                    }
                    // A failure to close after a successful read is ignored.
                    try {
                        fileHandle.close()
                    } catch (ignored: Throwable) {
                    }
                    // Every jar is added with ClassLoaderFileSystem.ROOT as its path, so lookups
                    // start at the top of each archive.
                    archiveRoots.add(Pair(archive, ClassLoaderFileSystem.ROOT))
                }
                // Directory roots come before jar roots, and each group keeps the order in which
                // the class loader returned it.
                return roots + archiveRoots
            }
            else -> {
                val decoder = arg as GifMovieDecoder
                // The whole image source is read through GifFrameSource into Movie.decodeStream,
                // and the stream is closed afterwards by use.
                val movie = I1_2.b(GifFrameSource(decoder.image.source())).use {
                    Movie.decodeStream(it.inputStream())
                }
                // A null movie or a non-positive width or height is reported as a decode failure
                // instead of producing an empty drawable.
                if (movie == null || movie.width() <= 0 || movie.height() <= 0) {
                    throw IllegalStateException("Failed to decode GIF.")
                }
                val opaque = movie.isOpaque
                val options = decoder.options
                // An opaque GIF with allowRgb565 set uses RGB_565. Otherwise a hardware config is
                // replaced with ARGB_8888, and any other config is used as given.
                val config = if (opaque && options.allowRgb565) {
                    Bitmap.Config.RGB_565
                } else if (BitmapConfigs.isHardware(options.config)) {
                    Bitmap.Config.ARGB_8888
                } else {
                    options.config
                }
                val scale = options.scale
                val drawable = AnimatedMovieDrawable(movie, config, scale)
                val parameters = options.parameters
                // Each option is read as its own type; an unset one keeps the default (repeat
                // forever, no callbacks, no transformation).
                drawable.repeatCount = parameters.entries["coil#repeat_count"]?.value as Int? ?: -1
                val onStart = parameters.entries["coil#animation_start_callback"]?.value as (() -> Unit)?
                val onEnd = parameters.entries["coil#animation_end_callback"]?.value as (() -> Unit)?
                if (onStart != null || onEnd != null) {
                    drawable.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                        override fun onAnimationStart(drawable: Drawable) { onStart?.invoke() }
                        override fun onAnimationEnd(drawable: Drawable) { onEnd?.invoke() }
                    })
                }
                drawable.transformation = parameters.entries["coil#animated_transformation"]?.value as AnimatedTransformation?
                drawable.opacity = OpacityMode.UNCHANGED
                drawable.opacityChanged = false
                drawable.invalidateSelf()
                return DecodedImage(drawable, false)
            }
        }
    }
}
