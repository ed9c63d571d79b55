/*
 * Subclassing TypeReference keeps DynamicArray<Uint256> visible at runtime so web3j can decode
 * uint256 arrays.
 */
package app.redpacket

import org.web3j.abi.TypeReference
import org.web3j.abi.datatypes.DynamicArray
import org.web3j.abi.datatypes.generated.Uint256

class UintArrayTypeReference : TypeReference<DynamicArray<Uint256>>()
