/*
 * Stand-in for libsubstrate.so, the hooking library that the speed tool loads first. The real one
 * can't be had; this one hooks nothing and only has to load.
 */
int substrate_stand_in;
