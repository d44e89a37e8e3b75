package app.util

/** Connectivity checks shared by the network helpers; [NetworkChecker] keeps one and asks the system itself. */
class ConnectivityHelper
