export LC_ALL=C.UTF-8
cd "$(dirname "$0")/../.." && run="java -cp $(cat target/cp) $PWD/stubs/BungeeCord.java Steve"
cd "$(mktemp -d)" && mkdir plugins && cp ~-/target/DefaultKick-1.0.jar plugins/
pass=0 fail=0
check() {
	if [ "$2" = "$3" ]; then pass=$((pass+1)); else fail=$((fail+1)); printf 'FAIL %s:\n%s\n' "$1" "$2"; fi
}
kicked="[Console] The Plugin 'DefaultKick' is sucsessfull loading...
[Steve] connect Lobby
[Steve] sendMessage §fYou were banned
[DefaultKick] Steve was kicked from Server pvp to Lobby"
check "first start greets and moves the kicked player to the lobby" "$($run pvp "You were banned")" "$kicked"
check "first start writes the config" "$(cat plugins/DefaultKick/config.yml)" "Servername: YoureServer.net
LobbyServer: Lobby"
sed -i 's/Lobby$/Hub/' plugins/DefaultKick/config.yml
check "later start reads the admin's lobby" "$($run pvp "You were banned")" "${kicked//Lobby/Hub}"
check "a kick by the lobby itself disconnects" "$($run Hub Full)" "${kicked%%
*}
[Steve] disconnected: §fFull"
echo "$pass passed, $fail failed"
[ $fail = 0 ]
