package socket

/**
 * The side waiting for the answer of a request sent over the wallet's web socket
 * (web3j WebSocketService): the shared listener keeps it with the request's sequence.
 */
interface SocketCallback
