/*
 * Converts HoroscopeAPIModel to and from JSON with Moshi's streaming reader and writer, handing
 * each field to a sub-adapter built once in the constructor. Reading gathers fields into local
 * nullables in any order, then requires content, appointmentDate and sign before building the
 * model, while meta may be absent. Writing emits all four keys in a fixed order.
 */
package net.pelnoria.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class HoroscopeAPIModelJsonAdapter(moshi: Moshi) : JsonAdapter<HoroscopeAPIModel>() {
    /**
     * The positions 0 to 3 in this list are the values selectName returns in fromJson, so
     * reordering it changes which branch handles each key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("content", "appointmentDate", "sign", "meta")
    private val listOfLocalizedTextContentAdapter: JsonAdapter<List<LocalizedTextContent>> =
        moshi.adapter(Types.newParameterizedType(
            List::class.java,
            LocalizedTextContent::class.java
        ),
            emptySet(), "content")
    /**
     * One String adapter serves both appointmentDate and sign.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "appointmentDate")
    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
        moshi.adapter(Types.newParameterizedType(
            MutableMap::class.java,
            String::class.java,
            String::class.java
        ),
            emptySet(), "meta")

    override fun toString(): String {
        return "GeneratedJsonAdapter(HoroscopeAPIModel)"
    }

    /**
     * Keys are written in the same order as options, and meta is passed to its adapter even when
     * it is null.
     */
    override fun toJson(writer: JsonWriter, value: HoroscopeAPIModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        listOfLocalizedTextContentAdapter.toJson(writer, value.content)
        writer.name("appointmentDate")
        stringAdapter.toJson(writer, value.appointmentDate)
        writer.name("sign")
        stringAdapter.toJson(writer, value.sign)
        writer.name("meta")
        nullableMapOfStringStringAdapter.toJson(writer, value.meta)
        writer.endObject()
    }

    /**
     * A repeated key overwrites the earlier value, because each branch simply reassigns its local.
     */
    override fun fromJson(reader: JsonReader): HoroscopeAPIModel {
        var content: List<LocalizedTextContent>? = null
        var appointmentDate: String? = null
        var sign: String? = null
        var meta: Map<String, String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present but null fails at once with unexpectedNull, unlike the
                // missingProperty error raised after the loop when the key never appeared.
                0 -> content =
                    listOfLocalizedTextContentAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "content",
                        "content",
                        reader
                    )
                1 -> appointmentDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "appointmentDate",
                    "appointmentDate",
                    reader
                )
                2 -> sign = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("sign", "sign", reader)
                // Unlike the other fields, a null meta is stored as it is.
                3 -> meta = nullableMapOfStringStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown field: drop its name and value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"sign":"x","appointmentDate":"d"} ends the loop with content still null, so
        // this throws missingProperty for content.
        if (content == null) {
            throw Util.missingProperty("content", "content", reader)
        }
        if (appointmentDate == null) {
            throw Util.missingProperty("appointmentDate", "appointmentDate", reader)
        }
        if (sign == null) {
            throw Util.missingProperty("sign", "sign", reader)
        }
        // meta stays null when its key was absent.
        return HoroscopeAPIModel(content, appointmentDate, sign, meta)
    }
}
