package fennerex.maths;

/**
 *Statistics - A class doing Statistics calculations.
 *
 */
public class Statistics
  {
  private  double   adev,
           ave,
           curt,
           sdev,
           skew,
           var;
  private  double[] data;
  
private void moment() 
  {
  int j,n = data.length;
  double ep = 0, s, p;
  if (n < 2) 
    {
    throw new IllegalArgumentException("Need at least 2 data points in moment.");
    }
  s = 0.0;
  for (j=0;j<data.length;j++)
    s += data[j];
  ave = s/n;
  adev = var = skew = curt = 0.0;
  for (j=0;j<data.length;j++) 
    {
    adev += Math.abs(s=data[j]-ave);
    // Sum of deviations, zero in exact arithmetic. Subtracting ep*ep/n below cancels rounding
    // error in ave.
    ep += s;
    var += (p=s*s);
    skew += (p *= s);
    curt += (p *= s);
    }
  adev /= n;
  // Dividing by n-1 gives the sample variance.
  var=(var-ep*ep/n)/(n-1);
  sdev=Math.sqrt(var);
  if (var != 0) 
    {
    skew /= (n*Math.pow(sdev,3));
    // Subtracting 3 makes a normal distribution score 0.
    curt = curt/(n*var*var)-3.0;
    } 
  else 
    {
    // By now ave, adev, var and sdev are set, but skew and curt still hold unscaled sums.
    throw new IllegalArgumentException("No skew or kurtosis when zero variance in moment.");
    }
  }

  /** getAdev Returns the average absolute deviation fro the current data set.
   */
  public double getAdev()
    {
    return adev;
    }

  /** getAve Returns the average of the current data set.
   */
  public double getAve()
    {
    return ave;
    }

  /** getCurt() returns the curtosis (tail-line-ness) of the current data set.
   */
  public double getCurt()
    {
    return curt;
    }

  /** getData Returns the current data set if previously assigned.
   */
  public double[] getData()
    {
    return data;
    }

  /** getSdev() returns the standard deviation of the current data set.
   */
  public double getSdev()
    {
    return sdev;
    }

  /** getSkew Returns the skewness of the current data set.
   */
  public double getSkew()
    {
    return skew;
    }
    
  /** getVar returns the variance of the current data set.
   */
  public double getVar()
    {
    return var;
    }

  /** setData Set the data set to be used by the class and calculate the metrics
   *          corresponding to the distribution of the data
   *  @param data The data to use.
   */  
  public void setData(double[] data)
    {
    // The array is stored by reference and before moment runs. It stays stored even if moment
    // throws, and later changes to the array do not refresh the metrics.
    this.data = data;
    moment();
    }
    
  } // ends class Statistics
