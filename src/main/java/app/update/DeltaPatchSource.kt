package app.update

import java.net.URI

/**
 * A patch and the update URI whose description offered it.
 */
data class DeltaPatchSource(@JvmField val uri: URI, @JvmField val patch: DeltaPatch)
