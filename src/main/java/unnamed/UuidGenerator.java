/*
 * Produces random UUID strings through a replaceable shared provider that generate reads each time
 * it is called.
 */
package unnamed;

import java.util.UUID;

public class UuidGenerator {
  /**
   * Public, static and not final, so assigning a new provider changes what every later generate
   * call returns.
   */
  public static Provider<String> uuidProvider = new Provider<String>() {
    @Override public String create(Object... args) {
      return UUID.randomUUID().toString();
    }
  };

  public static String generate() {
    return uuidProvider.get();
  }
}
