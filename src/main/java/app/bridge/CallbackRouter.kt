/*
 * Adapts one object to ten callback interfaces. The constructor's route number picks which
 * behaviour a shared callback runs, such as onSuccess, accept, onFailure, onMessage or reply, and
 * target is the object it acts on, cast to whatever that route expects. Success and failure
 * callbacks forward results to credential handlers, pending calls, location clients, position
 * listeners or auth flows. Message callbacks register geocoding objects in an instance registry
 * and answer over a channel, and reply decodes channel replies into errors. onMethodCall builds an
 * update bundle and then starts either a download-size query or an install.
 */
package app.bridge

import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.View
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl
import app.update.ApkInfo
import app.update.UpdateResult
import app.update.UpdateTask
import channel.CallResult
import channel.ChannelCall
import collect.ImmutableItems
import collect.ItemSequence
import collect.ItemsBuilder
import com.example.unwall_library_app.WebsiteMainActivity
import completion.Completions
import core.Outcome
import credentials.CredentialResultHandler
import credentials.CredentialStateHandler
import cueencode.CueSerializer
import dispatch.IndexedRunnable
import extract.StreamInfo
import extract.TimestampConverter
import geocoding.Bounds
import geocoding.GeocodingError
import geocoding.InstanceErrors
import geocoding.InstanceRegistry
import geocoding.NewInstanceCall
import geocoding.StrongRefRemoval
import geocodingapi.BoundsApi
import geocodingapi.GeocoderApi
import geocodingapi.GeocoderInstance
import geolocator.PositionListener
import handlers.CallHandler
import handlers.MessageHandler
import handlers.ReplyHandler
import listutil.ArrayLists
import listutil.IterableOps
import listutil.NoItems
import location.LocationClient
import locationsettings.SettingsResponse
import outcome.OutcomeHandler
import pending.PendingCall
import results.ResultKit
import subtitles.CueSink
import subtitles.EncodedCues
import subtitles.TimedCues
import support.StatusText
import tasks.CompleteListener
import tasks.FailureListener
import tasks.PendingTask
import tasks.SuccessListener
import trackselect.AudioTrackCandidate
import trackselect.SelectionParameters
import trackselect.TrackInfoFactory
import tracks.TrackSet
import updatelinks.UpdateLinks
import util.Numbers
import util.ValueConsumer
import views.ViewMatcher
import java.io.File
import java.net.URI
import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.concurrent.Executor

/**
 * Callback adapter whose behaviour is chosen by [route]; [target] is the object each route works on.
 */
class CallbackRouter(val route: Int, val target: Any?) :
    FailureListener, TrackInfoFactory, ViewMatcher, SuccessListener, TimestampConverter,
    ReplyHandler, MessageHandler, CompleteListener, CallHandler, ValueConsumer {

    override fun onSuccess(result: Any?) {
        // Routes 8 and 18 do the same thing. Any route not listed here, including numbers used by
        // other callbacks, falls through to the position listener branch, where a null result is
        // passed on as a null Location.
        when (route) {
            6 -> CredentialProviderPlayServicesImpl.deliverResult(target as CredentialResultHandler, result)
            7 -> CredentialProviderPlayServicesImpl.deliverState(target as CredentialStateHandler, result)
            8 -> (target as PendingCall).resolve(result)
            18 -> (target as PendingCall).resolve(result)
            19 -> (target as OutcomeHandler).handle(result)
            21 -> {
                val client = target as LocationClient
                // Re-issues the client's own stored pendingRequest; the result argument is not
                // used on this route.
                client.requestUpdates(client.pendingRequest)
            }
            else -> (target as PositionListener).onPosition(result as Location?)
        }
    }

    override fun accept(value: Any?) {
        when (route) {
            26 -> {
                // Route 26 encodes the cues and keeps every encoded sample in sink.samples, but
                // passes only some of them to output; every other route just collects the raw cues
                // into an ItemsBuilder.
                val sink = target as CueSink
                val cues = value as TimedCues
                val encoded = EncodedCues(cues.startTimeUs, CueSerializer.serialize(cues.durationUs, cues.cues))
                // The sample is appended before the start-time check, so cues that end before
                // outputStartTimeUs are still stored even though they are not output.
                sink.samples.add(encoded)
                // For example, with outputStartTimeUs 5_000_000, cues ending at 4_999_999 are only
                // stored, while cues ending at 5_000_000 are also output.
                val outputStartTimeUs = sink.outputStartTimeUs
                // output when no start time is set or the cues end at or after it
                if (outputStartTimeUs == -9223372036854775807L || cues.endTimeUs >= outputStartTimeUs) {
                    sink.output(encoded)
                }
            }
            else -> (target as ItemsBuilder).add(value as TimedCues)
        }
    }

    /**
     * Reports whether location services are enabled. A failed task and a missing response both
     * produce the same error built from StatusText code 3; otherwise success carries a Boolean.
     */
    override fun onComplete(task: PendingTask) {
        val holder = target as ResultHolder
        if (!task.isSuccessful()) {
            (holder.result as CallResult).error(StatusText.errorCode(3), StatusText.errorDescription(3), null)
            return
        }
        val response = task.result() as SettingsResponse?
        if (response != null) {
            val states = response.result.states
            val gpsUsable = states != null && states.gpsUsable
            val networkUsable = states != null && states.networkUsable
            // If states is null, neither provider counts as usable, so the answer is false; either
            // GPS or network being usable is enough for true.
            val enabled = gpsUsable || networkUsable
            (holder.result as CallResult).success(enabled)
            return
        }
        (holder.result as CallResult).error(StatusText.errorCode(3), StatusText.errorDescription(3), null)
    }

    @Suppress("UNCHECKED_CAST")
    override fun matches(view: View): Boolean {
        // Returns true when the view is an instance of any class in the target array, and
        // subclasses match because isInstance is used; an empty array matches nothing.
        val types = target as Array<Class<*>>
        for (i in types.indices) {
            if (types[i].isInstance(view)) {
                return true
            }
        }
        return false
    }

    /**
     * Builds one AudioTrackCandidate per track of the group in index order, pairing track i with
     * supports[i], so supports needs at least group.length entries; all candidates share the same
     * parameters and rendererIndex.
     */
    override fun create(rendererIndex: Int, group: TrackSet, supports: IntArray): ItemSequence {
        val parameters = target as SelectionParameters
        val builder = ImmutableItems.builder()
        for (i in 0 until group.length) {
            builder.add(AudioTrackCandidate(rendererIndex, group, i, parameters, supports[i]))
        }
        return builder.build()
    }

    /**
     * Converts microseconds to a sample index. Multiplying before dividing keeps precision, and
     * the result is clamped to 0..totalSamples-1. For example, timeUs 2_500_000 at sampleRate
     * 44100 gives 110250; with totalSamples 100000 that becomes 99999, and negative times give 0.
     */
    override fun toTargetTime(timeUs: Long): Long {
        val info = target as StreamInfo
        return Numbers.clamp(timeUs * info.sampleRate / 1000000L, 0L, info.totalSamples - 1L)
    }

    override fun onFailure(e: Exception) {
        // Route 0 fails the auth flow with an AUTHORIZE_FAILURE error carrying the exception's
        // message and no details. Any other route logs a message and passes error code 2 to the
        // position listener.
        when (route) {
            0 -> {
                Completions.fail(target as AuthFlow, AuthError(AuthErrorType.AUTHORIZE_FAILURE, e.message, null))
            }
            else -> {
                val listener = target as PositionListener
                Log.e("Geolocator", "Error trying to get last the last known GPS location")
                listener.onError(2)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onMessage(message: Any?, reply: ChannelCall) {
        // Route 13 registers a new GeocoderInstance and any other route registers a Bounds, both
        // under the identifier in message[0]. Once the arguments have been read, each path replies
        // once, with a single null entry on success or a three-entry error list.
        when (route) {
            13 -> {
                val api = target as GeocoderApi
                val identifier = (message as List<Any?>)[0] as Long
                val wrapped: List<Any?> = try {
                    val manager = api.registrar().instanceManager as InstanceRegistry
                    val instance = GeocoderInstance(api)
                    // checkState runs after the object is built but before addInstance, so if it
                    // throws, nothing is registered and the error goes into the reply instead.
                    manager.checkState()
                    manager.addInstance(identifier, instance)
                    ResultKit.single(null)
                } catch (e: Throwable) {
                    // A GeocodingError keeps its own code, message and details. Any other
                    // Throwable is reported as its simple class name, its toString, and a text
                    // joining its cause with its stack trace.
                    if (e is GeocodingError) {
                        ArrayLists.of(arrayOf(e.code, e.errorMessage, e.details))
                    } else {
                        ArrayLists.of(arrayOf(e.javaClass.simpleName, e.toString(),
                            StatusText.concat("Cause: ", e.cause, ", Stacktrace: ", Log.getStackTraceString(e))))
                    }
                }
                reply.reply(wrapped)
            }
            else -> {
                val api = target as BoundsApi
                val args = message as List<Any?>
                // Expects five entries: the identifier, then lower latitude, lower longitude,
                // upper latitude and upper longitude, in that order. A missing or differently
                // typed entry throws before the try block, so no reply is sent.
                val identifier = args[0] as Long
                val lowerLatitude = args[1] as Double
                val lowerLongitude = args[2] as Double
                val upperLatitude = args[3] as Double
                val upperLongitude = args[4] as Double
                val wrapped: List<Any?> = try {
                    val manager = api.registrar.instanceManager as InstanceRegistry
                    val bounds = Bounds(lowerLatitude, lowerLongitude, upperLatitude, upperLongitude)
                    manager.checkState()
                    manager.addInstance(identifier, bounds)
                    ResultKit.single(null)
                } catch (e: Throwable) {
                    if (e is GeocodingError) {
                        ArrayLists.of(arrayOf(e.code, e.errorMessage, e.details))
                    } else {
                        ArrayLists.of(arrayOf(e.javaClass.simpleName, e.toString(),
                            StatusText.concat("Cause: ", e.cause, ", Stacktrace: ", Log.getStackTraceString(e))))
                    }
                }
                reply.reply(wrapped)
            }
        }
    }

    /**
     * Serves two channel methods, downloadSize and install, from one update bundle built from the
     * call's url, urls, sha256 and size arguments. Any other method name gets notImplemented,
     * although the bundle is still built first.
     */
    override fun onMethodCall(call: ChannelCall, result: CallResult) {
        val activity = target as WebsiteMainActivity
        val size = call.argument("size") as Number?
        val length = size?.toLong() ?: 0L
        val sha256 = call.argument("sha256") as String? ?: ""
        val primaryUrl = call.argument("url") as String? ?: ""
        val config = activity.updateConfig
        val executor: Executor = activity.executor
        // If the primary url does not resolve, the bundle is null and the mirror urls are never
        // read.
        val uri = UpdateLinks.resolve(primaryUrl, sha256, length, config.get())
        val bundle: ApkInfo?
        if (uri != null) {
            val urls = call.argument("urls") as List<*>?
            val limited = IterableOps.limit(2, urls ?: NoItems.INSTANCE)
            val mirrorUrls = ArrayList<String>()
            for (item in limited) {
                if (item is String) {
                    mirrorUrls.add(item)
                }
            }
            val mirrors = ArrayList<URI>()
            for (mirrorUrl in mirrorUrls) {
                // Each mirror is resolved with the same sha256 and size as the primary, and
                // config.get() is read again for every mirror.
                val mirror = UpdateLinks.resolve(mirrorUrl, sha256, length, config.get())
                if (mirror != null) {
                    mirrors.add(mirror)
                }
            }
            val samePath = ArrayList<URI>()
            for (mirror in mirrors) {
                // Only mirrors whose raw path equals the primary's raw path are kept; a kept
                // mirror can still differ in scheme, host or port.
                if (mirror.rawPath == uri.rawPath) {
                    samePath.add(mirror)
                }
            }
            // The installed APK file of the running app goes into the bundle along with the
            // sources, the size and the hash.
            val apk = File(activity.applicationInfo.sourceDir)
            val candidates = ArrayList<URI>(samePath.size + 1)
            candidates.addAll(samePath)
            candidates.add(uri)
            val sources = IterableOps.toList(LinkedHashSet(candidates))
            bundle = ApkInfo(apk, sources, length, sha256)
        } else {
            bundle = null
        }
        val method = call.method
        if (method == "downloadSize") {
            // A request made while pendingInstall is set, or without a resolved bundle, answers
            // null instead of starting a download-size task.
            if (bundle != null && activity.pendingInstall == null) {
                executor.execute(UpdateTask(result, activity, bundle, 0))
                return
            }
            result.success(null)
            return
        }
        if (method == "install") {
            // While an install is pending, or with no bundle, the call answers false. Otherwise
            // the UpdateResult is stored in pendingInstall before anything else, which also blocks
            // later downloadSize and install calls.
            if (bundle != null && activity.pendingInstall == null) {
                val install = UpdateResult(bundle, result)
                activity.pendingInstall = install
                // On API 26 and later, if the app may not request package installs, the
                // unknown-sources settings screen for this package is opened and the flow waits
                // for the activity result. If starting that screen throws,
                // onInstallPermission(false) is called directly.
                if (Build.VERSION.SDK_INT >= 26 && !activity.packageManager.canRequestPackageInstalls()) {
                    try {
                        val packageUri = Uri.parse("package:" + activity.packageName)
                        activity.startActivityForResult(Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", packageUri), 4101)
                        return
                    } catch (e: RuntimeException) {
                        activity.onInstallPermission(false)
                        return
                    }
                }
                // When permission is already granted, or below API 26, the install runs on the
                // activity's executor.
                executor.execute(IndexedRunnable(20, activity, install))
                return
            }
            result.success(false)
            return
        }
        result.notImplemented()
    }

    /**
     * Handles the reply to an outgoing channel call. A List with more than one entry is read as
     * the code, message and details of an error, a shorter List counts as success and is ignored,
     * and anything that is not a List means the channel could not be reached.
     */
    override fun reply(reply: Any?) {
        when (route) {
            10 -> {
                // Route 10 logs the failure together with the identifier of the strong reference
                // being removed.
                val identifier = (target as StrongRefRemoval).identifier
                if (reply is List<*>) {
                    if (reply.size > 1) {
                        val code = reply[0] as String
                        val message = reply[1] as String
                        val details = reply[2] as String?
                        ResultKit.failure(GeocodingError(code, message, details))
                        Log.e("PigeonProxyApiRegistrar",
                            "Failed to remove Dart strong reference with identifier: " + identifier)
                    }
                } else {
                    ResultKit.failure(GeocodingError("channel-error",
                        "Unable to establish connection on channel: 'dev.flutter.pigeon.geocoding_android.PigeonInternalInstanceManager.removeStrongReference'.",
                        ""))
                    Log.e("PigeonProxyApiRegistrar", "Failed to remove Dart strong reference with identifier: " + identifier)
                }
            }
            // Routes 11, 12, 14, 15 and the default differ only in the type label passed to
            // InstanceErrors.report (Address, Build, Geocoder, GeographicBounds or Locale),
            // together with the instance whose creation call failed.
            11 -> {
                val instance = (target as NewInstanceCall).instance
                if (reply is List<*>) {
                    if (reply.size > 1) {
                        val code = reply[0] as String
                        val message = reply[1] as String
                        val details = reply[2] as String?
                        InstanceErrors.report("Address", instance, Outcome.wrap(ResultKit.failure(GeocodingError(code, message, details))))
                    }
                } else {
                    // A non-List reply is reported as a channel-error that names this type's
                    // pigeon_newInstance channel, with empty details.
                    InstanceErrors.report("Address", instance,
                        Outcome.wrap(ResultKit.failure(GeocodingError("channel-error",
                            "Unable to establish connection on channel: 'dev.flutter.pigeon.geocoding_android.Address.pigeon_newInstance'.",
                            ""))))
                }
            }
            12 -> {
                val instance = (target as NewInstanceCall).instance
                if (reply is List<*>) {
                    if (reply.size > 1) {
                        val code = reply[0] as String
                        val message = reply[1] as String
                        val details = reply[2] as String?
                        InstanceErrors.report("Build", instance, Outcome.wrap(ResultKit.failure(GeocodingError(code, message, details))))
                    }
                } else {
                    InstanceErrors.report("Build", instance,
                        Outcome.wrap(ResultKit.failure(GeocodingError("channel-error",
                            "Unable to establish connection on channel: 'dev.flutter.pigeon.geocoding_android.Build.pigeon_newInstance'.",
                            ""))))
                }
            }
            14 -> {
                val instance = (target as NewInstanceCall).instance
                if (reply is List<*>) {
                    if (reply.size > 1) {
                        val code = reply[0] as String
                        val message = reply[1] as String
                        val details = reply[2] as String?
                        InstanceErrors.report("Geocoder", instance, Outcome.wrap(ResultKit.failure(GeocodingError(code, message, details))))
                    }
                } else {
                    InstanceErrors.report("Geocoder", instance,
                        Outcome.wrap(ResultKit.failure(GeocodingError("channel-error",
                            "Unable to establish connection on channel: 'dev.flutter.pigeon.geocoding_android.Geocoder.pigeon_newInstance'.",
                            ""))))
                }
            }
            15 -> {
                val instance = (target as NewInstanceCall).instance
                if (reply is List<*>) {
                    if (reply.size > 1) {
                        val code = reply[0] as String
                        val message = reply[1] as String
                        val details = reply[2] as String?
                        InstanceErrors.report("GeographicBounds", instance, Outcome.wrap(ResultKit.failure(GeocodingError(code, message, details))))
                    }
                } else {
                    InstanceErrors.report("GeographicBounds", instance,
                        Outcome.wrap(ResultKit.failure(GeocodingError("channel-error",
                            "Unable to establish connection on channel: 'dev.flutter.pigeon.geocoding_android.GeographicBounds.pigeon_newInstance'.",
                            ""))))
                }
            }
            else -> {
                val instance = (target as NewInstanceCall).instance
                if (reply is List<*>) {
                    if (reply.size > 1) {
                        val code = reply[0] as String
                        val message = reply[1] as String
                        val details = reply[2] as String?
                        InstanceErrors.report("Locale", instance, Outcome.wrap(ResultKit.failure(GeocodingError(code, message, details))))
                    }
                } else {
                    InstanceErrors.report("Locale", instance,
                        Outcome.wrap(ResultKit.failure(GeocodingError("channel-error",
                            "Unable to establish connection on channel: 'dev.flutter.pigeon.geocoding_android.Locale.pigeon_newInstance'.",
                            ""))))
                }
            }
        }
    }
}
