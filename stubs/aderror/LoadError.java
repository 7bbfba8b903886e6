// Stand-in for the ad SDK (served by no registry): the error of a failed ad load.
package aderror;

public final class LoadError {
  public final int code;
  public final String message;

  public LoadError(int code, String message) {
    this.code = code;
    this.message = message;
  }

  @Override
  public String toString() {
    return "LoadError{code=" + code + ", message=" + message + "}";
  }
}
