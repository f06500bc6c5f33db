/*
 * IOException whose getMessage always returns the fixed text "Device in use".
 */
package app.network.errors;

import java.io.IOException;

public class DeviceInUseException extends IOException {
  public DeviceInUseException() {
    super();
  }

  @Override
  public String getMessage() {
    return "Device in use";
  }
}
