/*
 * Describes a crash report as a tree of kotlinx.serialization classes. The top-level event carries
 * the message, timestamp, tags and user, and nests app, device and OS contexts. It also holds a
 * list of exception values, each with its own stack of frames. @SerialName maps camel-case
 * properties onto snake_case JSON keys, and the Date fields go through DateSerializer. Every
 * constructor parameter has a default except Frame.function, so most parts can be built empty and
 * filled in later through their var properties.
 */
package co.belrabex.crashguard.data.models

import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import serializers.DateSerializer

/**
 * tags is a mutable HashMap and user is a var, so both can be changed on an existing event.
 * Because data class copy() copies references, a copied event shares the same tags map with the
 * original.
 */
@Serializable
internal data class CrashEvent(
    val culprit: String? = null,
    val platform: String? = "java",
    val timestamp: Double? = null,
    val message: String? = null,
    val contexts: Contexts = Contexts(),
    val exception: Exception? = null,
    val tags: HashMap<String, String> = HashMap(),
    var user: User = User()
) {
    /**
     * Only an id is carried, and it is a var, so the user can be set or cleared after the event is
     * built.
     */
    @Serializable
    data class User(
        var id: String? = null
    )

    @Serializable
    data class Contexts(
        val app: App = App(),
        val device: Device = Device(),
        val os: OS = OS()
    ) {
        /**
         * With the default Json settings of kotlinx.serialization, properties still equal to their
         * defaults, such as type, are left out of the output unless encodeDefaults is enabled.
         */
        @Serializable
        data class App(
            val type: String = "app",
            @SerialName("app_start_time")
            @Serializable(with = DateSerializer::class)
            val startTime: Date? = null,
            @SerialName("app_identifier")
            var packageName: String? = null,
            @SerialName("app_name")
            var name: String? = null,
            @SerialName("app_version")
            var version: String? = null,
            @SerialName("app_build")
            var build: String? = null
        )

        /**
         * The memory and storage byte counts are Long, so sizes above Int's 2147483647 limit fit.
         * The screen pixel sizes and the dpi stay Int.
         */
        @Serializable
        data class Device(
            @SerialName("type")
            val type: String = "device",
            @SerialName("name")
            var name: String? = null,
            var family: String? = null,
            var model: String? = null,
            var arch: String? = null,
            var orientation: String? = null,
            var manufacturer: String? = null,
            var brand: String? = null,
            var online: Boolean? = null,
            var charging: Boolean? = null,
            var simulator: Boolean? = null,
            var timezone: String? = null,
            @SerialName("id")
            var id: String? = null,
            var language: String? = null,
            var archs: List<String>? = null,
            @SerialName("model_id")
            var modelId: String? = null,
            @SerialName("battery_level")
            var batteryLevel: Float? = null,
            @SerialName("screen_resolution")
            var screenResolution: String? = null,
            @SerialName("screen_density")
            var screenDensity: Float? = null,
            @SerialName("screen_dpi")
            var screenDpi: Int? = null,
            @SerialName("low_memory")
            var lowMemory: Boolean? = null,
            @SerialName("memory_size")
            var memorySizeBytes: Long? = null,
            @SerialName("free_memory")
            var freeMemoryBytes: Long? = null,
            @SerialName("storage_size")
            var storageSizeBytes: Long? = null,
            @SerialName("free_storage")
            var freeStorageBytes: Long? = null,
            @SerialName("boot_time")
            @Serializable(with = DateSerializer::class)
            var bootTime: Date? = null,
            @SerialName("battery_temperature")
            var batteryTemperature: Float? = null,
            @SerialName("connection_type")
            var connectionType: String? = null,
            @SerialName("screen_height_pixels")
            var screenHeightPx: Int? = null,
            @SerialName("screen_width_pixels")
            var screenWidthPx: Int? = null
        )

        @Serializable
        data class OS(
            @SerialName("type")
            val type: String = "os",
            @SerialName("name")
            var name: String? = null,
            @SerialName("version")
            var version: String? = null,
            @SerialName("build")
            var build: String? = null,
            @SerialName("kernel_version")
            var kernelVersion: String? = null,
            var rooted: Boolean? = null
        )
    }

    /**
     * A null values list and an empty list encode differently: the first as null or an omitted
     * key, the second as [].
     */
    @Serializable
    data class Exception(val values: List<Value>? = null) {

        @Serializable
        data class Value(
            @SerialName("type")
            var type: String? = null,
            @SerialName("value")
            var value: String? = null,
            var module: String? = null,
            var stacktrace: StackTrace? = null
        ) {

            /**
             * frames may be null, which lets an exception value be recorded without any stack
             * frames.
             */
            @Serializable
            data class StackTrace(val frames: List<Frame>? = null) {

                /**
                 * function is the only required field in the whole model. Decoding a frame whose
                 * JSON lacks a function key throws MissingFieldException, while every other key
                 * may be absent.
                 */
                @Serializable
                data class Frame(
                    val function: String,
                    val module: String? = null,
                    @SerialName("lineno")
                    val lineNo: Int? = null,
                    val filename: String? = null,
                    @SerialName("abs_path")
                    val absPath: String? = null,
                    @SerialName("in_app")
                    val inApp: Boolean? = null
                )
            }
        }
    }
}
