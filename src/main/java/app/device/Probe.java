package app.device;

/** A check of the device that a ProbeFactory creates. */
interface Probe {
}
