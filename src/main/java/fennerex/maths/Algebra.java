package fennerex.maths;

/**
 *Algebra - Elementary number procedures used by the other classes.
 *
 */
public class Algebra
  {

/** gcd     - Calculates the greatest common divisor by Euclid's algorithm.
 *  @param  - int a, - First number, may be negative or zero.
 *  @param  - int b, - Second number, may be negative or zero.
 *  @return - The greatest common divisor, never negative.
 */
public static int gcd(int a, int b)
   {
   // Java's % keeps the dividend's sign, so a can end negative; gcd(0, 0) returns 0.
   while(b != 0)
     {
     int r = a % b;
     a = b;
     b = r;
     }
   return Math.abs(a);
   }

  }
