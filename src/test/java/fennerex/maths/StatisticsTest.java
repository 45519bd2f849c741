/*
 * Checks the moments that Statistics computes for a fixed sample, and checks that setData rejects
 * inputs it cannot describe.
 */
package fennerex.maths;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class StatisticsTest
  {
  @Test
  void momentsOfData()
    {
    Statistics st = new Statistics();
    st.setData(new double[]{2, 4, 4, 4, 5, 5, 7, 9});
    // Worked numbers: the values sum to 40 over 8, so the mean is 5; absolute deviations total 12,
    // giving 1.5; squared deviations total 32, divided by n-1 = 7.
    assertEquals(5.0, st.getAve(), 1e-12);
    assertEquals(1.5, st.getAdev(), 1e-12);
    assertEquals(32.0/7, st.getVar(), 1e-12);
    assertEquals(2.138089935299395, st.getSdev(), 1e-12);
    assertEquals(0.5371324568903997, st.getSkew(), 1e-12);
    assertEquals(-0.87060546875, st.getCurt(), 1e-12);
    }

  @Test
  void tooFewOrEqualValuesAreReportedToTheCaller()
    {
    Statistics st = new Statistics();
    // Both a single value and all-equal values must throw IllegalArgumentException.
    assertThrows(IllegalArgumentException.class, () -> st.setData(new double[]{1}));
    assertThrows(IllegalArgumentException.class, () -> st.setData(new double[]{3, 3, 3}));
    }
  }
