/*
 * Android activity that shows the Flutter UI, adding nothing to FlutterActivity's inherited
 * behavior.
 */
package galsavio.app.chatbot;

import io.flutter.embedding.android.FlutterActivity;

public class MainActivity extends FlutterActivity {
}
