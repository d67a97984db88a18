package app.geo

import app.server.value.PopJoin

/*
* This class is to hold the PopJoin object and the distance a PoP is from the user.
*
* @param popJoin the PopJoin object (which is basically a PoP object)
* @param distance the distance of the PoP from the user
* */
data class PopJoinDistance(val popJoin: PopJoin, val distance: Double)
