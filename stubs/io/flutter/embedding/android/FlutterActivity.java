// Stand-in for the Flutter engine's host activity: shows an empty view where the engine would draw.
package io.flutter.embedding.android;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public class FlutterActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Blank view here; the real FlutterActivity shows a FlutterView.
    setContentView(new View(this));
  }
}
