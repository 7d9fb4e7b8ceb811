// Stands in for the screen SDK's missing ProtocolType.
package novj.publ.net.speer;

public enum ProtocolType { Lo }
