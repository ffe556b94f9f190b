/*
 * Stand-in for BadgeView (q.rorbin.badgeview.Badge): the badge interface. The library is not served here;
 * only the members the app calls.
 */
package q.rorbin.badgeview;

public interface Badge {
    Badge setBadgeGravity(int gravity);
}
