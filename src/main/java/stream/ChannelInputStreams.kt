/*
 * Wraps a coroutine byte channel as a blocking InputStream: reads take bytes from the channel's
 * buffer and, when it is empty, block the calling thread until more content arrives. Closing the
 * stream cancels the channel.
 */
package stream

import Va.z0_2
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.availableForRead
import io.ktor.utils.io.cancel
import kotlinx.coroutines.runBlocking
import java.io.InputStream

fun ByteReadChannel.asInputStream(
    context: z0_2? = null
): InputStream = object : InputStream() {
    override fun read(): Int {
        if (isClosedForRead) return -1
        if (readBuffer.exhausted()) {
            fillBuffer()
        }
        // Checked again because the channel may close while waiting for content.
        if (isClosedForRead) return -1
        // Masks to 0..255 so a byte of 0xFF is not mistaken for the -1 end-of-stream result.
        return readBuffer.readByte().toInt() and 0xff
    }

    override fun read(b: ByteArray, off: Int, len: Int): Int {
        if (isClosedForRead) return -1
        if (readBuffer.exhausted()) {
            fillBuffer()
        }
        val count = minOf(this@asInputStream.availableForRead, len) + off
        val rc = readBuffer.readAtMostTo(b, off, count)
        return if (rc >= 0) rc else if (!isClosedForRead) 0 else -1
    }

    override fun close() {
        this@asInputStream.cancel()
    }

    // Blocks the calling thread until the channel has content to read.
    private fun fillBuffer() {
        runBlocking {
            this@asInputStream.awaitContent()
        }
    }
}
