/*
 * Two crop edges: CornerMoveHandler drags first and recomputes second from the aspect ratio.
 */
package com.cyrevo.ablum;

public class EdgePair {
  public CropEdge first;
  public CropEdge second;

  public EdgePair( CropEdge first, CropEdge second) {
    this.first = first;
    this.second = second;
  }
}
