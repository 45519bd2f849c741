package fennerex.maths;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class AlgebraTest
  {
  @Test
  void gcd()
    {
    assertEquals(6, Algebra.gcd(12378, 3054));
    // K passes the smallest score, negative, and other scores, maybe 0
    assertEquals(1, Algebra.gcd(1, -1));
    // Zero first ends the loop after one swap, leaving -4 for Math.abs.
    assertEquals(4, Algebra.gcd(0, -4));
    }
  }
