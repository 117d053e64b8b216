// Stand-in for the Flutter engine's activity: the engine is a host program, not rebuilt here.
package io.flutter.embedding.android

import android.app.Activity

/**
 * Runs no Flutter engine.
 */
open class FlutterActivity : Activity()
