/*
 * Callback that receives the current discovered and visited point lists when they change.
 */
package app.drawing;

import java.util.List;

public interface PathPairListener {
  void onPointsUpdated(List discoveredPoints, List visitedPoints);
}
