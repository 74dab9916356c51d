/*
 * Timing rests on a 200 ms unit. A dot is lit for one unit and a dash for three, one dark unit
 * follows each symbol, and two more units after a letter's last symbol make a three-unit letter
 * gap. Implementations supply only signal. send suspends in delay, so it must run in a coroutine,
 * and cancelling that coroutine also ends it.
 */
package app.torch

import kotlinx.coroutines.delay

/**
 * Sends a message in Morse code, symbol by symbol: for each dot or dash it asks its callback to
 * light for the symbol's length and then to go dark, waiting in between. The callback gets the
 * character, its code, the length in milliseconds and whether to light, and answers whether to
 * go on; a stop still gets the dark signal first. Characters without a code are skipped.
 */
fun interface MorseSender {

    fun signal(char: Char, morse: String, duration: Long, on: Boolean): Boolean

    suspend fun send(message: String) {
        for (char in message) {
            if (char == ' ') {
                // A word gap is seven units; the letter before it already waited three.
                delay(4 * UNIT_MILLIS)
                continue
            }
            // The code is looked up by the lowercase form, so 'A' and 'a' share a code, while the
            // callback always gets the uppercase form.
            val code = codeOf(char.lowercaseChar()) ?: continue
            for (symbol in code) {
                val length = if (symbol == '-') 3 * UNIT_MILLIS else UNIT_MILLIS
                val lit = signal(char.uppercaseChar(), code, length, true)
                // A refused light spends no time lit before the dark signal.
                if (lit) delay(length)
                val goOn = signal(char.uppercaseChar(), code, length, false)
                if (!lit || !goOn) return
                delay(UNIT_MILLIS)
            }
            delay(2 * UNIT_MILLIS)
        }
    }

    companion object {
        const val UNIT_MILLIS = 200L

        private val LETTERS = listOf(
            ".-", "-...", "-.-.", "-..", ".", "..-.", "--.", "....", "..", ".---", "-.-", ".-..", "--",
            "-.", "---", ".--.", "--.-", ".-.", "...", "-", "..-", "...-", ".--", "-..-", "-.--", "--.."
        )

        /** The code of a lowercase letter or a digit, or null. */
        fun codeOf(char: Char): String? = when (char) {
            in 'a'..'z' -> LETTERS[char - 'a']
            '0' -> "-----"
            in '1'..'5' -> ".".repeat(char - '0') + "-".repeat(5 - (char - '0'))
            in '6'..'9' -> "-".repeat(char - '5') + ".".repeat(10 - (char - '0'))
            else -> null
        }
    }
}
