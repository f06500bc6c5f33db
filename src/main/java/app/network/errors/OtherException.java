/*
 * IOException whose getMessage always returns the fixed text "Other Exception".
 */
package app.network.errors;

import java.io.IOException;

public class OtherException extends IOException {
  public OtherException() {
    super();
  }

  @Override
  public String getMessage() {
    return "Other Exception";
  }
}
