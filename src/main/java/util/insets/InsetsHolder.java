/*
 * Immutable four-edge inset value that converts to and from android.graphics.Insets and merges two
 * sets edge by edge. The of factory returns the shared EMPTY instance for all-zero input, so union
 * and from can also return EMPTY. Compare instances with equals, which matches by value, rather
 * than by identity.
 */
package util.insets;

import android.graphics.Insets;

public final class InsetsHolder {
    
    public static final InsetsHolder EMPTY = new InsetsHolder(0, 0, 0, 0);
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;
    
    public InsetsHolder(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
    
    public static InsetsHolder union(InsetsHolder left, InsetsHolder right) {
        // Takes the larger value on each edge, e.g. (10,0,0,5) and (4,8,0,0) give (10,8,0,5).
        int insetLeft = Math.max(left.left, right.left);
        int insetTop = Math.max(left.top, right.top);
        int insetRight = Math.max(left.right, right.right);
        int insetBottom = Math.max(left.bottom, right.bottom);
        return InsetsHolder.of(insetLeft, insetTop, insetRight, insetBottom);
    }

    public static InsetsHolder of(int left, int top, int right, int bottom) {
        // All-zero input reuses EMPTY instead of allocating; nonzero input always gets a new
        // instance.
        if (left == 0 && top == 0 && right == 0 && bottom == 0) {
            return EMPTY;
        }
        return new InsetsHolder(left, top, right, bottom);
    }
    
    public static InsetsHolder from(Insets insets) {
        return InsetsHolder.of(insets.left, insets.top, insets.right, insets.bottom);
    }
    
    public final Insets toInsets() {
        return InsetsFactory.createInsets(this.left, this.top, this.right, this.bottom);
    }
    
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class, then compares each edge; any differing edge gives false.
        if (obj != null && InsetsHolder.class == obj.getClass()) {
            InsetsHolder insets = (InsetsHolder) obj;
            if (this.bottom != insets.bottom) {
                return false;
            }
            if (this.left != insets.left) {
                return false;
            }
            if (this.right != insets.right) {
                return false;
            }
            if (this.top != insets.top) {
                return false;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        // Combines the edges in left, top, right, bottom order with multiplier 31, e.g. (1,2,3,4)
        // gives ((1*31+2)*31+3)*31+4 = 31810; equal holders give equal hashes.
        return (((((this.left * 31) + this.top) * 31) + this.right) * 31) + this.bottom;
    }
    
    @Override
    public final String toString() {
        return "Insets{left=" + this.left + ", top=" + this.top + ", right=" + this.right + ", bottom=" + this.bottom + '}';
    }
}
