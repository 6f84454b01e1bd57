/*
 * Describes one capture as a tree of serializable option objects: the use case and licence, then
 * analysis (document and barcode), camera and workflow groups whose nullable vars stay null until
 * a caller sets them. The whole tree is turned into a string with toJson() and rebuilt with
 * fromJson(), both through the shared json instance, which Document.clone() also uses. Workflow
 * keeps each screen's own settings as an already-encoded JSON string under a label, so those nest
 * inside this JSON as plain strings.
 */
package com.lanlazo.misnap.core

import android.util.Size
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json

/**
 * Settings of one capture: the use case, the licence and the analysis, camera and workflow options.
 * Unset options (null) take the SDK's defaults. The settings travel between screens as JSON.
 */
@Serializable
class MiSnapSettings(val useCase: UseCase, val license: String) {

    enum class UseCase { ID_FRONT, ID_BACK, PASSPORT, GENERIC_DOCUMENT, CHECK_FRONT, CHECK_BACK, BARCODE, FACE }

    /**
     * The groups are read-only references created with the settings, so callers change options
     * through their vars rather than by swapping whole groups.
     */
    val analysis = Analysis()
    val camera = Camera()
    val workflow = Workflow()

    @Serializable
    class Analysis {
        val document = Document()
        val barcode = Barcode()

        @Serializable
        class Document {
            enum class Trigger { AUTO, MANUAL }
            enum class ExtractionRequirement { NOT_ENABLED, OPTIONAL, REQUIRED }
            enum class Orientation { DEVICE, PORTRAIT, LANDSCAPE }

            var trigger: Trigger? = null
            var extractionRequirement: ExtractionRequirement? = null
            var enableEnhancedManual: Boolean? = null
            var redactOptionalData: Boolean? = null
            var enableBarcodeExtraction: Boolean? = null
            var orientation: Orientation? = null
            var options = Options()
            var advanced = Advanced()

            /** Thresholds of the image-quality checks (null: the SDK's default). */
            @Serializable
            class Options {
                var minBrightness: Int? = null
                var maxBrightness: Int? = null
                var minSharpness: Int? = null
                var minFourCornerConfidence: Int? = null
                var minHorizontalFill: Int? = null
                var maxSkewAngle: Int? = null
                var minPadding: Int? = null
                var maxRotationAngle: Int? = null
                var minContrast: Int? = null
                var minBusyBackground: Int? = null
                var minNoGlare: Int? = null
            }

            @Serializable
            class Advanced {
                enum class DocType { GENERIC, ONE_LINE_MRZ, PASSPORT, TD1, TD2, ID_CARD, CHECK_FRONT, CHECK_BACK }

                var docType: DocType? = null
            }

            // Makes a deep copy by encoding to JSON and decoding it again, so the new Document
            // also has its own Options and Advanced objects. Changing the copy never touches the
            // original.
            fun clone(): Document = json.decodeFromString(serializer(), json.encodeToString(serializer(), this))
        }

        @Serializable
        class Barcode {
            enum class Trigger { AUTO, MANUAL }
            enum class Orientation { DEVICE, PORTRAIT, LANDSCAPE }
            /**
             * value is the number form of the speed: FAST 1, NORMAL 2, SLOW 3.
             */
            enum class ScanSpeed(val value: Int) { FAST(1), NORMAL(2), SLOW(3) }

            var trigger: Trigger? = null
            var orientation: Orientation? = null
            /** Bit mask of the barcode symbologies to look for (null: all). */
            var barcodeTypes: Int? = null
            var scanSpeed: ScanSpeed? = null
        }
    }

    @Serializable
    class Camera {
        enum class TorchMode { OFF, ON, AUTO }
        enum class Profile { DOCUMENT_BACK_CAMERA, FACE_FRONT_CAMERA, BARCODE_SCAN }

        var torchMode: TorchMode? = null
        var cameraEnabled: Boolean? = null
        var profile: Profile? = null
        val videoRecord = VideoRecord()

        @Serializable
        class VideoRecord {
            var recordSession: Boolean? = null
            var recordVideo: Boolean? = null
            var videoBitrate: Int? = null
            // Stored in the JSON as a "WIDTHxHEIGHT" string through SizeSerializer; for example,
            // 1920x1080 becomes "1920x1080".
            @Serializable(with = SizeSerializer::class)
            var videoResolution: Size? = null

            companion object
        }
    }

    /** Workflow options and the settings of each workflow screen (JSON by screen label). */
    @Serializable
    class Workflow {
        var maxAttempts: Int? = null
        /**
         * Private but still serialized, because it is a property with a backing field. It maps
         * each screen label to that screen's settings JSON.
         */
        private val screens: MutableMap<String, String> = mutableMapOf()

        fun add(label: String, settingsJson: String) {
            // Adding a label a second time replaces the JSON stored before.
            screens[label] = settingsJson
        }

        fun getSettingsJson(label: String): String? = screens[label]

        /**
         * Returns the map's key view rather than a copy.
         */
        fun labels(): Set<String> = screens.keys
    }

    /**
     * Options left at their default values are not encoded, and decoding fills them in again.
     */
    fun toJson(): String = json.encodeToString(serializer(), this)

    companion object {
        // ignoreUnknownKeys lets JSON that has extra keys still decode, and the extra keys are
        // dropped.
        internal val json = Json { ignoreUnknownKeys = true }

        // Malformed text or a missing required field (useCase, license) makes the decoder throw a
        // SerializationException.
        @JvmStatic
        fun fromJson(text: String): MiSnapSettings = json.decodeFromString(serializer(), text)
    }
}

/** android.util.Size as "WIDTHxHEIGHT". */
object SizeSerializer : KSerializer<Size> {
    override val descriptor = PrimitiveSerialDescriptor("android.util.Size", PrimitiveKind.STRING)
    override fun serialize(encoder: Encoder, value: Size) = encoder.encodeString("${value.width}x${value.height}")
    /**
     * Size.parseSize expects the "WIDTHxHEIGHT" form written by serialize and throws
     * NumberFormatException on any other text.
     */
    override fun deserialize(decoder: Decoder): Size = Size.parseSize(decoder.decodeString())
}
