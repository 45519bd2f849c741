/*
 * Runs TestKarlinAltschul.main with standard output redirected to a buffer, then checks the
 * printed lambda line and the final gcd line.
 */
package fennerex.maths;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.jupiter.api.Test;

class TestKarlinAltschulTest
  {
  @Test
  void mainPrintsParametersAndGcd()
    {
    PrintStream out = System.out;
    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    System.setOut(new PrintStream(buffer, true));
    try
      {
      TestKarlinAltschul.main(new String[0]);
      }
    finally
      {
      // Restoring System.out in finally keeps later output on the console even if main throws.
      System.setOut(out);
      }
    String printed = buffer.toString();
    assertTrue(printed.contains("\nlambda: 1.58496"), printed);
    // The gcd must be the last line printed, ending with the platform line separator.
    assertTrue(printed.endsWith("\n6" + System.lineSeparator()), printed);
    }
  }
