/*
 * Collects path operations and applies them to an Android Path through PathOperations.apply,
 * newest first.
 */
package app.drawing;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

import paths.PathOperations;

public class PathOperationChain {
  private final List pathOperations = new ArrayList();

  void addOperation(PathOperation pathOperation) {
    pathOperations.add(pathOperation);
  }

  public void applyOperations(Path path) {
    // Walks from the last index down to 0, so the operation added last is applied first.
    for (int i = pathOperations.size() - 1; i >= 0; i--) {
      PathOperations.apply(path, (PathOperation) pathOperations.get(i));
    }
  }
}
