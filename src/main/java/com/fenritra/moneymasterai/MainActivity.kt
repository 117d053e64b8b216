/*
 * Hosts the Flutter app and is the activity that the home-screen widget opens.
 */
package com.fenritra.moneymasterai

import io.flutter.embedding.android.FlutterActivity

class MainActivity : FlutterActivity()
