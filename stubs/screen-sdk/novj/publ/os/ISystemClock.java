// Stands in for the screen SDK's missing ISystemClock.
package novj.publ.os;

public interface ISystemClock {
    long uptimeMillis();
}
