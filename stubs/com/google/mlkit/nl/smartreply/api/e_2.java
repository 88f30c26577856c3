// Stand-in for the reply engine's config builder; the stand-in engine has no settings.
package com.google.mlkit.nl.smartreply.api;

public class e_2 {
  /** Builds the config. */
  public e_2 a() {
    return this;
  }
}
